package com.jalrarix.rent.testing;

import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.ActivityUtils;
import com.jalrarix.rent.repository.CoroutineRepos;
import com.jalrarix.rent.repository.Repos;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.lang.reflect.Field;

import backend.BackendServer;

/**
 * Starts the backend stand-in on 127.0.0.1 for one test and points the app at it through the
 * setting rent.backend.
 */
public class BackendRule extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        // A device creates the manifest's providers at the app's start, Robolectric only on first
        // use: Chuck's keeps the address ChuckInterceptor (every Retrofit call) writes to.
        Robolectric.setupContentProvider(ChuckContentProvider.class, "com.jalrarix.rent.chuck.provider");
        server = new BackendServer();
        server.start();
        System.setProperty("rent.backend", server.baseUrl());
    }

    @Override
    protected void after() {
        // the test's screens end with it, so none hears a later test's events (RxBus is app-wide)
        for (Activity a : new ArrayList<>(ActivityUtils.getActivityList())) {
            try {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
            } catch (RuntimeException ignored) {
            }
        }
        System.clearProperty("rent.backend");
        server.stop();
        // The repositories are singletons holding the client built for this server (they outlive
        // the test's app): the next test's app builds them anew for its own server.
        try {
            for (Class<?> c : new Class<?>[]{Repos.class, CoroutineRepos.class}) {
                Field instance = c.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
