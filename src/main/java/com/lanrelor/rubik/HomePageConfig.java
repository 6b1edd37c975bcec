package com.lanrelor.rubik;

import android.content.Context;
import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The home screen's banner pages, kept between starts: each page is a JSON object with its
 * picture ("image") and note ("note").
 */
public final class HomePageConfig {

	private static final String PREFERENCES = "home_pages";
	private static final String PAGES = "pages";

	private HomePageConfig() {
	}

	/**
	 * Puts the stored pages into the array, keyed by their place; a start without stored pages
	 * adds none.
	 */
	public static void loadPages(Context context, SparseArray pages) {
		String stored = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(PAGES, "[]");
		try {
			JSONArray list = new JSONArray(stored);
			for (int i = 0; i < list.length(); i++) {
				pages.put(i, list.getJSONObject(i));
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Keeps the server's page list; a null list leaves the stored pages as they are.
	 */
	public static void savePages(Context context, JSONArray pages) {
		if (pages != null) {
			context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(PAGES, pages.toString())
					.commit();
		}
	}
}
