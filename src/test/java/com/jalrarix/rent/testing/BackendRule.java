package com.jalrarix.rent.testing;

import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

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
        System.clearProperty("rent.backend");
        server.stop();
    }
}
