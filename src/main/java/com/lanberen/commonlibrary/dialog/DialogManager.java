package com.lanberen.commonlibrary.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayDeque;

/**
 * Shows dialogs one at a time: each added dialog waits until those added before it are closed.
 */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private boolean showing;

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void addDialog(FragmentActivity activity, ChoiceDialog dialog) {
        ChoiceDialog.OnDialogDismiss own = dialog.onDialogDismiss;
        dialog.setOnDialogDismissListener(() -> {
            if (own != null) {
                own.onDismiss();
            }
            showNext();
        });
        Runnable show = () -> dialog.show(activity);
        pending.add(show);
        // A waiting dialog goes with its screen: the dialog before it, closed as the screen goes,
        // would otherwise show it on that screen.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                pending.remove(show);
            }
        });
        if (!showing) {
            showNext();
        }
    }

    private void showNext() {
        Runnable next = pending.poll();
        showing = next != null;
        if (next != null) {
            next.run();
        }
    }
}
