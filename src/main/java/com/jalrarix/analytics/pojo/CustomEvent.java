/*
 * An event with free string properties, added as extra top-level keys of its JSON.
 */
package com.jalrarix.analytics.pojo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义事件（启动、点击、接口调用等），带任意的字符串属性
 */
public class CustomEvent extends Event {
	private final HashMap<String, String> properties = new HashMap<>();

	public CustomEvent(String name) {
		super(name);
	}

	public void put(String key, String value) {
		properties.put(key, value);
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = super.toJSONObject();
		try {
			// Properties are written after the base keys, so a property named event or time
			// replaces that base value.
			for (Map.Entry<String, String> entry : properties.entrySet()) {
				jsonObject.put(entry.getKey(), entry.getValue());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
