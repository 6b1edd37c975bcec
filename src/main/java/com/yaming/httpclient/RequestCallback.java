package com.yaming.httpclient;

import android.os.Message;

import org.json.JSONObject;

/**
 * What a request hands its answer to. parse runs off the main thread; the rest run on it, in the
 * order onResult (success only), onMessage (every answer), onFinish.
 */
public interface RequestCallback {

	/**
	 * Turns the server's JSON answer into the result handed to onResult.
	 */
	Object parse(JSONObject json);

	void onResult(Object result);

	void onFinish();

	/**
	 * what is the server's return code (0 for success, -1 when the server could not be reached)
	 * and obj its message.
	 */
	void onMessage(Message message);

	/**
	 * 1 shows the screen's loading while the request runs, 0 runs it quietly.
	 */
	int getMode();

	/**
	 * The loading mode for the given return code; 0 leaves the screen as it is.
	 */
	int modeOf(int code);
}
