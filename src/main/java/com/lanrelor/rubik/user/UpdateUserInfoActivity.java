/*
 * Lets the user fill in a real name and ID card number, both prefilled from AppConfig. They are
 * written back there only after both pass their checks. A submit click shows a toast for the first
 * check that fails, or else saves, confirms and closes.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.jiashan.R;
import com.yaming.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Toaster;

/**
 * 完善个人信息: the real name and ID card that registration needs, kept in AppConfig.
 */
public class UpdateUserInfoActivity extends BaseActivity implements View.OnClickListener {

	EditText nameEdit;
	EditText idCardEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_update_user_info);
		new HeaderView(this).setTitle(R.string.note_user_info);
		nameEdit = BK.findById(this, R.id.user_update_name);
		idCardEdit = BK.findById(this, R.id.user_update_idcard);
		nameEdit.setText(AppConfig.get("real_name"));
		idCardEdit.setText(AppConfig.get("id_card"));
		BK.findById(this, R.id.submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The name is checked first, so when both fields are wrong only the name's toast shows.
		if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
			Toaster.show(this, R.string.register_patient_name_tip);
		} else if (!ValidUtils.isIdCard(idCardEdit)) {
			Toaster.show(this, R.string.valid_idcard);
		} else {
			AppConfig.put("real_name", nameEdit.getText().toString().trim());
			// The ID is trimmed before storing, which matches the trimmed text that isIdCard
			// validated.
			AppConfig.put("id_card", idCardEdit.getText().toString().trim());
			Toaster.show(this, R.string.update_success);
			finish();
		}
	}
}
