/*
 * TraceListener that prints level, tag and message to standard output, but only after
 * setDebug(true); it is silent by default, and setDebug returns this for chaining.
 */
package com.prirator.support.v1.diagnostics;

public class ConsoleTraceListener implements TraceListener {

	private boolean debug = false;

	public ConsoleTraceListener setDebug(boolean debug) {
		this.debug = debug;
		return this;
	}

	@Override
	public void traceEvent(Trace source, int level, String tag, Object message) {

		if (debug) {
			System.out.printf("%d %s %s%n", level, tag, message);
		}

	}
}
