/*
 * Writes an earlier poster.png into a temporary folder, then asks asyncDownload to fetch
 * /files/poster.png from the test backend into that same folder, and waits until a callback is
 * heard. BackendServer answers that path with a 404 when no file is stored under that name. The
 * test then requires onError to be the only callback and the earlier bytes to be left unchanged.
 */
package com.lanberen.commonlibrary.network;

import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;

/** Downloads into a folder: an HTTP error answer leaves a file saved there before as it was. */
@RunWith(RobolectricTestRunner.class)
public class OKHttpUtilsTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFailedDownloadKeepsTheFileSavedBefore() throws Exception {
        File saved = new File(folder.getRoot(), "poster.png");
        Files.write(saved.toPath(), "earlier copy".getBytes(StandardCharsets.UTF_8));
        // A CopyOnWriteArrayList, because the callbacks may run on a thread other than the one
        // that polls the list.
        List<String> heard = new CopyOnWriteArrayList<>();
        new OKHttpUtils(new OkHttpClient()).asyncDownload(backend.server.baseUrl() + "/files/poster.png",
                folder.getRoot().getPath(), new OKHttpUtils.RequestListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        heard.add("success");
                    }

                    @Override
                    public void onError() {
                        heard.add("error");
                    }
                });
        // Polls until the first callback lands, so the assertions below see a finished download
        // rather than an empty list.
        Idle.until(() -> !heard.isEmpty());
        assertEquals(List.of("error"), heard);
        assertEquals("earlier copy", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }
}
