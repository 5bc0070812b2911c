/*
 * Shows the update offer as a plain AlertDialog built from the UpdateModel in the fragment's
 * arguments. The update button opens the model's url with ACTION_VIEW, leaving the download to
 * whichever app handles that url. A forced update gets no cancel button and can't be closed by
 * back or a touch outside.
 */
package com.lanberen.commonlibrary.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.lanberen.commonlibrary.bean.UpdateModel;

/**
 * The update dialog, as the older (support-library) screens ask for it: the new version and what
 * it brings; "update" opens its download. A forced update cannot be put off.
 */
public class AppUpdateDialogFragment extends DialogFragment {

    /**
     * Only the model goes into the arguments; onCreateDialog reads it back under the same key.
     */
    public static AppUpdateDialogFragment getInstance(UpdateModel model, int notifyId, int smallIcon, int largeIcon) {
        AppUpdateDialogFragment fragment = new AppUpdateDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        fragment.setArguments(args);
        return fragment;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "AppUpdateDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final UpdateModel model = (UpdateModel) getArguments().getSerializable("model");
        boolean forced = model.isForced() == 1;
        // Together with leaving out the negative button, this keeps a forced dialog from being
        // closed by back or an outside touch.
        setCancelable(!forced);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(model.getTitle())
                .setMessage(model.getContent())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl())));
                    }
                });
        if (!forced) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        return builder.create();
    }
}
