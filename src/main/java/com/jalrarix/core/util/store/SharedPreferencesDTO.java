package com.jalrarix.core.util.store;

import java.io.Serializable;

/**
 * A record kept in a stored list; isSame tells whether two records stand for the same thing, so a
 * list keeps one of each.
 */
public abstract class SharedPreferencesDTO<T> implements Serializable {

	public abstract boolean isSame(T obj);
}
