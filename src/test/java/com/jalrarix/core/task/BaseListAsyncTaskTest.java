/*
 * Checks that a BaseListAsyncTask built from a context alone turns a NetworkUnavailableException
 * from onDoInBackgroup into result 1, the value the test expects for that case. doInBackground is
 * called directly on the test thread, so no executor is involved.
 */
package com.jalrarix.core.task;

import android.app.Activity;

import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.testing.CoreApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** A list task built on its context alone reports a failed request as such. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApp.class)
public class BaseListAsyncTaskTest {
    @Test
    public void aFailedRequestOfATaskWithoutListStateIsReportedAsNetworkUnavailable() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the context constructor is used, which is the "without list state" case the test
        // covers.
        BaseListAsyncTask<String> task = new BaseListAsyncTask<String>(screen) {
            @Override
            public List<String> onDoInBackgroup() throws NetworkUnavailableException {
                throw new NetworkUnavailableException("offline");
            }
        };
        assertEquals(1, task.doInBackground().getResult());
    }
}
