package com.prirator.support.v1.diagnostics.android;

import com.prirator.support.v1.diagnostics.Trace;

/**
 * The IM library's log: events go through one Trace, which writes them to the Android log.
 */
public class Log {
	private static final Trace TRACE = new Trace();

	static {
		TRACE.addListener(new LogTraceListener());
	}

	public static void d(String tag, Object msg) {
		TRACE.trace(android.util.Log.DEBUG, tag, msg);
	}

	public static void i(String tag, Object msg) {
		TRACE.trace(android.util.Log.INFO, tag, msg);
	}

	public static void e(String tag, Object msg) {
		TRACE.trace(android.util.Log.ERROR, tag, msg);
	}

	public static void e(String tag, Object msg, Throwable tr) {
		TRACE.trace(android.util.Log.ERROR, tag, msg + "\n" + android.util.Log.getStackTraceString(tr));
	}
}
