/*
 * Callback receiving a trace message with its source, level and tag.
 */
package com.prirator.support.v1.diagnostics;

public interface TraceListener {

	void traceEvent(Trace source, int level, String tag, Object message);

}
