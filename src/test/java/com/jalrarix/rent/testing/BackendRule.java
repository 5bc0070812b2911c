package com.jalrarix.rent.testing;

import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.ActivityUtils;
import com.jalrarix.rent.repository.CoroutineRepos;
import com.jalrarix.rent.repository.Repos;
import com.lanberen.commonlibrary.commonutils.RxBus;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import io.reactivex.rxjava3.subjects.PublishSubject;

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
        // Singletons of the app outlive the test's app: the repositories hold the client built for
        // this server, the event buses the subscriptions of the test's screens (never destroyed,
        // they would still act on the next test's events). The next test's app starts anew.
        try {
            drop(Repos.class, "instance");
            drop(CoroutineRepos.class, "instance");
            drop(com.lanberen.nimlibrary.util.RxBus.class, "defaultInstance");
            Field bus = RxBus.class.getDeclaredField("bus");
            bus.setAccessible(true);
            bus.set(RxBus.getDefault(), PublishSubject.create().toSerialized());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void drop(Class<?> c, String singleton) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(singleton);
        f.setAccessible(true);
        f.set(null, null);
    }
}
