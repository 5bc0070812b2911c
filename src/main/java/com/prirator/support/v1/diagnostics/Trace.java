package com.prirator.support.v1.diagnostics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A source of trace events: each event goes to every listener added.
 */
public class Trace {
	private final List<TraceListener> listeners = new CopyOnWriteArrayList<TraceListener>();

	public void addListener(TraceListener listener) {
		listeners.add(listener);
	}

	public void trace(int level, String tag, Object message) {
		for (TraceListener listener : listeners) {
			listener.traceEvent(this, level, tag, message);
		}
	}
}
