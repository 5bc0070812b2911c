/*
 * Checks that IntentHelper.openFileByType hands a downloaded APK to the installer. The test writes
 * a small file under CorePreferences' temporary path and calls the helper. It then takes the next
 * started activity from the application's shadow and checks the URI scheme, the MIME type and the
 * read-grant flag.
 */
package com.jalrarix.core.util.intent;

import android.app.Application;
import android.content.Intent;

import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.rent.testing.CoreApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A downloaded file is handed to the app that opens its type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApp.class)
public class IntentHelperTest {
    @Test
    public void aDownloadedUpdateReachesTheInstallerAsAContentUriItMayRead() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(CorePreferences.getAppTmpSDPath(), "rent-4.3.0.apk");
        apk.getParentFile().mkdirs();
        // A few bytes are enough, because the assertions look only at the intent and not at the
        // file's contents.
        Files.write(apk.toPath(), new byte[] {'P', 'K', 3, 4});

        IntentHelper.openFileByType(app, apk);

        Intent started = shadowOf(app).getNextStartedActivity();
        // A content URI, not a file URI, means the file is shared through a provider; together
        // with the read grant, the receiving app may open it.
        assertEquals("content", started.getData().getScheme());
        assertEquals("application/vnd.android.package-archive", started.getType());
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
