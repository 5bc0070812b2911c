/*
 * Holds a mutable key and value pair and turns a map into a list of such pairs.
 */
package com.jalrarix.sdk.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Key value mapping
 * 
 * 
 * @param <K>
 * @param <V>
 */
class KeyValue<K, V> {
	public K	key;
	public V	value;

	/**
	 * The list follows the map's key-set iteration order, with each value fetched by get.
	 */
	public static <K, V> List<KeyValue<K, V>> from(Map<? extends K, ? extends V> map) {
		Set<? extends K> keys = map.keySet();
		List<KeyValue<K, V>> list = new ArrayList<KeyValue<K, V>>(keys.size());
		for (K k : keys) {
			KeyValue<K, V> kv = new KeyValue<K, V>();
			kv.key = k;
			kv.value = map.get(k);
			list.add(kv);
		}
		return list;
	}

	/**
	 * Prints only the key; a null key throws NullPointerException.
	 */
	@Override
	public String toString() {

		return key.toString();
	}
}
