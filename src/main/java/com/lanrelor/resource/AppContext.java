package com.lanrelor.resource;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.io.File;

import zj.health.patient.db.HealthDatabase;

/**
 * The application: the login state and session of the running app, and where its files lie.
 */
public class AppContext extends Application {

	public static boolean isLogin;
	/** The session the server gave at login, sent as "S". */
	public static String sessionKey;
	public static String databasePath;

	private static AppContext instance;

	public File mediaDir;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mediaDir = getDir("media", MODE_PRIVATE);
		databasePath = getDatabasePath("health.db").getPath();
		HealthDatabase.install(this, databasePath);
		AppConfig.init(this);
	}

	public static AppContext getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	/**
	 * The app's home screen: the activity that the launcher starts.
	 */
	public Class<?> getHomeClass() {
		Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
		try {
			return Class.forName(launch.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
