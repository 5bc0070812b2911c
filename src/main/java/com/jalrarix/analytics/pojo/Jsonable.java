/*
 * Two-way conversion between statistics objects and org.json objects.
 */
package com.jalrarix.analytics.pojo;

import org.json.JSONObject;

/**
 * 可与 JSON 互转的统计数据
 */
public interface Jsonable {
	JSONObject toJSONObject();

	Object fromJSONObject(JSONObject object);
}
