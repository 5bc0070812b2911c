/*
 * Shows the update offer for one UpdateModel and, when the user taps update, downloads the new apk
 * and opens the installer. The factory stores the model and the notification values in the
 * fragment's arguments. onCreateView reads the model to fill the layout and to decide whether the
 * update may be put off, and the update button passes the url to download. download runs the
 * request through the shared OKHttpHelper client, and every callback posts its UI work to the main
 * looper. Progress updates the button and the notification, success opens the installer and closes
 * the dialog, and failure gives the button back.
 */
package com.lanberen.commonlibrary.update.views;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lanberen.commonlibrary.R;
import com.lanberen.commonlibrary.network.OKHttpHelper;
import com.lanberen.commonlibrary.network.OKHttpUtils;
import com.lanberen.commonlibrary.update.bean.UpdateModel;
import com.lanberen.commonlibrary.update.params.InitParams;

import java.io.File;

/**
 * Offers a new version of the app. "Update" downloads the apk into InitParams.FILE_PATH, showing
 * the progress on the button and in notification notifyId (smallIcon, largeIcon), then opens the
 * installer through the app's FileProvider (authority: package name + ".fileprovider"). A forced
 * update can't be put off or closed.
 */
public class AppUpdateDialogFragment extends DialogFragment {
    /**
     * Id of the notification channel that download registers on Android 8 and up and builds its
     * progress notification on.
     */
    private static final String CHANNEL = "update";

    public interface OnDismissListener {
        void onDismiss();
    }

    private OnDismissListener onDismissListener;

    public static AppUpdateDialogFragment getInstance(UpdateModel model, int notifyId, int smallIcon, int largeIcon) {
        AppUpdateDialogFragment fragment = new AppUpdateDialogFragment();
        fragment.setArguments(args(model, notifyId, smallIcon, largeIcon));
        return fragment;
    }

    /**
     * The keys written here are the ones onCreateView and download read back; keeping the values
     * in arguments means they survive when the system recreates the fragment.
     */
    protected static Bundle args(UpdateModel model, int notifyId, int smallIcon, int largeIcon) {
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        args.putInt("notifyId", notifyId);
        args.putInt("smallIcon", smallIcon);
        args.putInt("largeIcon", largeIcon);
        return args;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "AppUpdateDialogFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        UpdateModel model = (UpdateModel) requireArguments().getSerializable("model");
        // Only 1 counts as forced; any other value lets the user put the update off.
        boolean forced = model.isForced() == 1;
        // Not cancelable means back and a touch outside don't close the dialog, so with later
        // hidden, only a finished download dismisses a forced one.
        setCancelable(!forced);
        View view = inflater.inflate(R.layout.commonlibrary_dialog_update, container, false);
        ((TextView) view.findViewById(R.id.tv_update_title)).setText(getString(R.string.commonlibrary_update_title, model.getTitle()));
        ((TextView) view.findViewById(R.id.tv_update_content)).setText(model.getContent());
        View later = view.findViewById(R.id.tv_update_later);
        later.setVisibility(forced ? View.GONE : View.VISIBLE);
        later.setOnClickListener(v -> dismissAllowingStateLoss());
        TextView now = view.findViewById(R.id.tv_update_now);
        now.setOnClickListener(v -> download(now, model.getUrl()));
        return view;
    }

    private void download(TextView button, String url) {
        // The application context is used because the callbacks may run after the dialog is
        // dismissed, when requireContext would throw.
        Context context = requireContext().getApplicationContext();
        Bundle args = requireArguments();
        int notifyId = args.getInt("notifyId");
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Channels exist only from Android 8, and there a notification posted on an unregistered
        // channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.commonlibrary_update_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // setOnlyAlertOnce makes only the first progress notification alert; later ones under the
        // same id update it silently.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(args.getInt("smallIcon"))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), args.getInt("largeIcon")))
                .setOnlyAlertOnce(true);
        Handler main = new Handler(Looper.getMainLooper());
        // Disabled so a second tap can't start a second download; onError enables it again.
        button.setEnabled(false);
        // Makes sure the target folder exists before the download writes into it.
        new File(InitParams.FILE_PATH).mkdirs();
        OKHttpHelper.getInstance().getOkHttpUtils().asyncDownload(url, InitParams.FILE_PATH, new OKHttpUtils.RequestListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String path) {
                // Posted so the view, toast and dialog work runs on the main thread, whatever
                // thread the callbacks arrive on.
                main.post(() -> {
                    notificationManager.cancel(notifyId);
                    // FileProvider turns the file into a content uri, the read-grant flag lets the
                    // installer open it, and NEW_TASK is needed to start an activity from the
                    // application context.
                    Intent intent = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)),
                                    "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                    dismissAllowingStateLoss();
                });
            }

            @Override
            public void onError() {
                main.post(() -> {
                    notificationManager.cancel(notifyId);
                    Toast.makeText(context, R.string.commonlibrary_update_failed, Toast.LENGTH_SHORT).show();
                    button.setEnabled(true);
                    button.setText(R.string.commonlibrary_update_now);
                });
            }
        }, new OKHttpUtils.DownloadProgressListener() {
            // Last percent shown; starting at -1 means the first call always posts.
            private int percent = -1;

            @Override
            public void onProgress(long current, long total, long startTime) {
                // Whole percent: 512 of 2048 bytes gives 25. An unknown total of 0 or less gives 0
                // and makes the notification bar indeterminate.
                int now = total > 0 ? (int) (current * 100 / total) : 0;
                // Posts only when the whole percent changes, so the main thread gets one update
                // per percent step rather than one per chunk.
                if (now != percent) {
                    percent = now;
                    main.post(() -> {
                        String text = context.getString(R.string.commonlibrary_update_downloading, now);
                        button.setText(text);
                        notificationManager.notify(notifyId, notification.setContentTitle(text).setProgress(100, now, total <= 0).build());
                    });
                }
            }
        });
    }

    /**
     * Tells the listener after any dismissal: by later, after the installer starts, or by back or
     * an outside touch when not forced.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
