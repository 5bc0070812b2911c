/*
 * A page event for a page nested in another, carrying the uuid of the enclosing page.
 */
package com.jalrarix.analytics.pojo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment 页面：parentUuid 为其所在 Activity 页面的 uuid
 */
public class SubPageEvent extends PageEvent {
	private final long parentUuid;

	public SubPageEvent(long uuid, String pageName, long parentUuid) {
		super(uuid, pageName);
		this.parentUuid = parentUuid;
	}

	public SubPageEvent(long uuid, String pageName, long parentUuid, String contextId, int pagination) {
		super(uuid, pageName, contextId, pagination);
		this.parentUuid = parentUuid;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = super.toJSONObject();
		try {
			// Added on top of the parent class's keys; an existing parentId key would be
			// overwritten.
			jsonObject.put("parentId", parentUuid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
