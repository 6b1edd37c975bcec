package com.lanrelor.resource;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. The server's address is the setting "server_url", by default the
 * resource server_url; the pages that the app shows from the server lie under it. The setting
 * "is_limited" ("true") turns limited mode on.
 */
public class AppConfig {

	/** In limited mode the home screen offers only the hospital's own pages. */
	public static boolean isLimited;
	public static long hospitalId = 1;
	public static String serverUrl;
	public static String moreUrl;
	public static String hospitalUrl;

	private static AppConfig instance;

	private final SharedPreferences preferences;

	private AppConfig(Context context) {
		preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	/**
	 * Reads the settings again; a changed server address takes effect from here on.
	 */
	public static void init(Context context) {
		instance = new AppConfig(context.getApplicationContext());
		serverUrl = instance.preferences.getString("server_url", context.getString(R.string.server_url));
		moreUrl = serverUrl + "pages/more.html";
		hospitalUrl = serverUrl + "pages/hospital.html";
		isLimited = Boolean.parseBoolean(instance.preferences.getString("is_limited", "false"));
	}

	public static AppConfig getInstance(Context context) {
		if (instance == null) {
			init(context);
		}
		return instance;
	}

	/**
	 * The stored value, or null.
	 */
	public static String get(String key) {
		return getInstance(AppContext.getContext()).preferences.getString(key, null);
	}

	/** The user's stored phone number. */
	public String getPhone() {
		return get("phone");
	}

	public static void put(String key, String value) {
		getInstance(AppContext.getContext()).preferences.edit().putString(key, value).commit();
	}
}
