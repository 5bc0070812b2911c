/*
 * Contract for converting objects to JSON and JSON to models or maps.
 */
package com.jalrarix.rent.util;

import java.util.Map;

public interface JsonParserInterface {
	public String objToJson(Object obj);
	
	public <T> T jsonToModel(String json,Class<T> model);
	
	public Map<String,Object> jsonToMap(String json);
}
