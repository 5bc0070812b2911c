/*
 * TraceListener that forwards messages to Android's Log.println, using the level as the log
 * priority; it is enabled by default, and setDebug(false) silences it. A null message throws when
 * logging is on.
 */
package com.prirator.support.v1.diagnostics.android;

import com.prirator.support.v1.diagnostics.Trace;
import com.prirator.support.v1.diagnostics.TraceListener;

public class LogTraceListener implements TraceListener {

	private boolean debug = true;

	public LogTraceListener setDebug(boolean debug) {
		this.debug = debug;
		return this;
	}

	@Override
	public void traceEvent(Trace source, int level, String tag, Object message) {
		if (debug) {
			android.util.Log.println(level, tag, message.toString());
		}
	}

}
