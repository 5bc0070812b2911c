package com.jalrarix.core.reflect;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrarix.common.util.JsonUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Fills a bean from a JSON object field by field, by name. A String field takes the value's text
 * (an object or array value keeps its JSON text, for parsing later); a number or boolean field
 * takes the value even when the server sent it as a string and keeps its default when it can't
 * be read; any other field is read by Gson.
 */
public class ReflectUtil {

	public static Object copy(Class<?> clazz, JsonElement json) throws ReflectException {
		try {
			Object bean = clazz.getDeclaredConstructor().newInstance();
			if (json == null || !json.isJsonObject()) {
				return bean;
			}
			JsonObject object = json.getAsJsonObject();
			for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					int mod = field.getModifiers();
					JsonElement value = object.get(field.getName());
					if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || value == null || value.isJsonNull()) {
						continue;
					}
					field.setAccessible(true);
					Object v = toValue(field, value);
					if (v != null) {
						field.set(bean, v);
					}
				}
			}
			return bean;
		} catch (Exception e) {
			throw new ReflectException("copy " + clazz.getName() + " failed", e);
		}
	}

	private static Object toValue(Field field, JsonElement value) {
		Class<?> type = field.getType();
		if (type == String.class) {
			return JsonUtil.toString(value);
		}
		try {
			if (type == int.class || type == Integer.class) return value.getAsInt();
			if (type == long.class || type == Long.class) return value.getAsLong();
			if (type == double.class || type == Double.class) return value.getAsDouble();
			if (type == float.class || type == Float.class) return value.getAsFloat();
			if (type == boolean.class || type == Boolean.class) {
				String s = value.getAsString();
				return "1".equals(s) || "true".equalsIgnoreCase(s);
			}
		} catch (RuntimeException e) {
			return null;
		}
		return new Gson().fromJson(value, field.getGenericType());
	}
}
