package com.elfin.jsonparse;

import com.google.gson.Gson;

/**
 * Stand-in for the JSON library com.elfin.jsonparse, which no registry serves: fills an object of
 * the given class from JSON, handing the work on to Gson.
 */
public class JsonObjectParse {
	private final Object obj;

	public JsonObjectParse(String json, Class<?> c) {
		obj = new Gson().fromJson(json, c);
	}

	public Object getObj() {
		return obj;
	}
}
