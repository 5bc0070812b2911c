package com.jalrarix.rent.testing;

import org.junit.rules.ExternalResource;

import backend.BackendServer;

/**
 * Starts the backend stand-in on 127.0.0.1 for one test and points the app at it through the
 * setting rent.backend.
 */
public class BackendRule extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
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
