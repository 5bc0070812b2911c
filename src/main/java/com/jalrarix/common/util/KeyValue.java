/*
 * Turns a map into a list of key/value pairs in the map's key iteration order, looking up each
 * value by its key. toString shows only the key and throws if the key is null.
 */
package com.jalrarix.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class KeyValue<K, V> {
	    public K key;
	    public V value;

	    public static <K, V> List<KeyValue<K, V>> from(
	            Map<? extends K, ? extends V> dic) {
	        Set<? extends K> keys = dic.keySet();
	        ArrayList<KeyValue<K, V>> pairs = new ArrayList<KeyValue<K, V>>(
	                keys.size());
	        for (K key : keys) {
	            KeyValue<K, V> kv = new KeyValue<K, V>();
	            kv.key = key;
	            kv.value = dic.get(key);
	            pairs.add(kv);
	        }
	        return pairs;
	    }

	    public String toString() {
	        return key.toString();
	    }
}
