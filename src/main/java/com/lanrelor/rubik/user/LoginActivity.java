/*
 * Logs the user in through LoginTask, with this screen as both the task's context and its target.
 * onLoadFinish casts its result to the UserModel that LoginTask parses. Once the server accepts
 * the login, it stores the name, the password and an auto-login flag in AppConfig, saves the
 * profile and closes the screen.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.jiashan.R;
import com.lanrelor.rubik.user.model.UserModel;
import com.lanrelor.rubik.user.task.LoginTask;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;

/**
 * 登录: a login keeps the credentials for the next start's auto-login, and the user's profile.
 */
public class LoginActivity extends BaseLoadingActivity implements View.OnClickListener {

	EditText nameEdit;
	EditText passwordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_login);
		new HeaderView(this).setTitle(R.string.login_title);
		nameEdit = BK.findById(this, R.id.login_name);
		passwordEdit = BK.findById(this, R.id.login_password);
		// The last successfully stored login name is prefilled; the password field is left empty.
		nameEdit.setText(AppConfig.get("user_name"));
		BK.findById(this, R.id.login_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The name is trimmed but the password is sent as typed, so its leading and trailing
		// spaces stay part of it.
		new LoginTask(this, this, nameEdit.getText().toString().trim(), passwordEdit.getText().toString()).request.request();
	}

	@Override
	public void onLoadFinish(Object result) {
		// The stored values are read again from the fields, with the same trimming the request
		// used, so the next start's auto-login sends the same name and password.
		AppConfig.put("user_name", nameEdit.getText().toString().trim());
		AppConfig.put("pass_word", passwordEdit.getText().toString());
		AppConfig.put("auto_login", "1");
		((UserModel) result).save();
		finish();
	}
}
