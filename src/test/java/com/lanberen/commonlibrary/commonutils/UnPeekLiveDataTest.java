/*
 * Sets a value, finds the "Timer-" thread that setValue started, waits until the value reads null
 * and requires that thread to have ended within five seconds.
 */
package com.lanberen.commonlibrary.commonutils;

import com.jalrarix.rent.testing.Idle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

import static org.junit.Assert.assertFalse;

/** A value clears itself after a second. */
@RunWith(RobolectricTestRunner.class)
public class UnPeekLiveDataTest {
    @Test
    public void theClearingThreadEndsOnceTheValueIsCleared() throws Exception {
        UnPeekLiveData<String> data = new UnPeekLiveData<>();
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        data.setValue("已读");
        // Only threads missing from the earlier snapshot count; get() throws
        // NoSuchElementException, failing the test here, if setValue started no such thread.
        Thread timer = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getName().startsWith("Timer-")).findFirst().get();

        Idle.until(() -> data.getValue() == null);
        timer.join(5000);
        assertFalse(timer.isAlive());
    }
}
