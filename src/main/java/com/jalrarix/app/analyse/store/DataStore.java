package com.jalrarix.app.analyse.store;

import com.jalrarix.app.analyse.data.AnalyseMetaData;

import java.util.List;

/**
 * Where events wait until they are sent.
 */
public interface DataStore {

	void open();

	/** Keeps the event; it may stay in memory until commit. */
	void add(AnalyseMetaData metaData);

	/** Writes what add kept in memory. */
	void commit();

	/** Every stored event, as the JSON objects that are sent, or null when none is stored. */
	List<Object> load();

	/** Forgets every stored event. */
	void clear();
}
