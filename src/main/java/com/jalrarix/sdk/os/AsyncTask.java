package com.jalrarix.sdk.os;

/**
 * The library's AsyncTask: the platform one, whose static setDefaultExecutor lets Async make
 * every task run in parallel.
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
