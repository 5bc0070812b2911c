/*
 * Base for Jsonable types whose two conversion methods return null unless a subclass overrides
 * them.
 */
package com.jalrarix.analytics.pojo;

import org.json.JSONObject;

public abstract class AbstractJson implements Jsonable{

	@Override
	public JSONObject toJSONObject() {
		
		return null;
	}

	@Override
	public Object fromJSONObject(JSONObject object) {
		
		return null;
	}

}
