package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.model.UserModel;
import com.yaming.httpclient.adapter.AppHttpRequest;
import com.yaming.utils.AesUtils;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Logs in (U001003) as the home screen's auto-login does: the password goes AES encrypted with
 * the user name. A login sets AppContext's session; the result is the user's profile.
 */
public class LoginTask extends RequestCallBackAdapter {

	public AppHttpRequest request;

	public LoginTask(Activity context, Object target, String userName, String password) {
		super(context, target);
		request = new AppHttpRequest(context, this);
		request.api = "U001003";
		request.add("login_name", userName);
		request.add("password", AesUtils.encode(AesUtils.encrypt(userName, password)));
		request.add("type", "1");
	}

	@Override
	public final Object parse(JSONObject result) {
		AppContext.sessionKey = result.optString("S");
		AppContext.isLogin = true;
		return new UserModel(result.has("user") ? result.optJSONObject("user") : result);
	}
}
