/*
 * Runs the app inside Robolectric against a local BackendServer. It starts the server and puts its
 * base URL in the rent.backend system property. It then finds the launcher activity through the
 * package manager, takes it through setup and drains the main looper. It prints the application
 * class, the activity, the latest toast and any showing dialog. Finally it renders the activity
 * window, with the dialog window on top, into a PNG. The server is stopped in finally, even when
 * the launch throws.
 */
package com.jalrarix.rent.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program under Robolectric, its host: the backend stand-in on 127.0.0.1, the app
 * pointed at it, RentApp created from the manifest and the manifest's launcher activity launched.
 * Prints the screen shown, any dialog and toast, and writes target/start.png. A starter, not a test:
 * run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer();
        server.start();
        // The property is set before any activity is built, so it is already in place for anything
        // that reads it during launch.
        System.setProperty("rent.backend", server.baseUrl());
        try {
            android.content.Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The launcher is taken from the manifest's launch intent rather than a fixed class.
            // asSubclass throws ClassCastException if that class is not an Activity.
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start, postCreate, resume and becoming
            // visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
            // Runs work posted to the main thread during launch before anything is inspected.
            shadowOf(Looper.getMainLooper()).idle();
            Activity shown = controller.get();
            System.out.println("application: " + app.getClass().getName());
            System.out.println("screen: " + shown.getClass().getName() + (shown.isFinishing() ? " (finishing)" : ""));
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog that was created but is no longer showing counts as none.
            View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
            System.out.println("dialog: " + (top == null ? "none" : dialog.getClass().getName()));
            System.out.println("picture: " + save(shown.getWindow().getDecorView(), top, new File("target/start.png")));
        } finally {
            server.stop();
        }
    }

    /** Draws the activity's window and, over it, a dialog's window when one is showing. */
    private static File save(View root, View dialog, File file) throws Exception {
        // The canvas has a fixed size of 1080x1920, and each view is measured and laid out to
        // exactly that size.
        int w = 1080, h = 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Views are drawn in order, so the dialog's window paints over the activity's; a null
        // entry is skipped.
        for (View view : new View[]{root, dialog}) {
            if (view != null) {
                view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, w, h);
                view.draw(canvas);
            }
        }
        // Creates the target directory if it is missing; otherwise the FileOutputStream would fail
        // to open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
