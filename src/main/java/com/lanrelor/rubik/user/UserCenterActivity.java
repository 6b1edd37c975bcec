/*
 * Builds a read-only list of the profile values kept in AppConfig, most of them written by
 * UserModel.save at login, with one label and value row for each.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;
import android.widget.ListView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.jiashan.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.DetailKeyValueNoArrowAdapter;
import zj.health.patient.model.KeyValueModel;

/**
 * 个人中心: the logged-in user's profile as it was stored at login.
 */
public class UserCenterActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_view);
		new HeaderView(this).setTitle(R.string.user_center_title);
		List<KeyValueModel> rows = new ArrayList<>();
		KeyValueModel.add(rows, getString(R.string.register_patient_name), AppConfig.get("real_name"));
		// A user_sex of "1" shows as sex_man; any other stored value, or none at all, shows as
		// sex_feman.
		KeyValueModel.add(rows, getString(R.string.user_sex_text),
				getString("1".equals(AppConfig.get("user_sex")) ? R.string.sex_man : R.string.sex_feman));
		KeyValueModel.add(rows, getString(R.string.register_patient_idcard), AppConfig.get("id_card"));
		// The phone comes from the AppConfig instance's getPhone, not from the static "phone" key
		// that UserModel.save writes.
		KeyValueModel.add(rows, getString(R.string.register_patient_phone), AppConfig.getInstance(this).getPhone());
		KeyValueModel.add(rows, getString(R.string.user_treate_card_text), AppConfig.get("treate_card"));
		// The key is spelled "addresss" both here and in UserModel.save, so the two must change
		// together.
		KeyValueModel.add(rows, getString(R.string.register_address), AppConfig.get("addresss"));
		((ListView) BK.findById(this, R.id.list_view)).setAdapter(new DetailKeyValueNoArrowAdapter(this, rows));
	}
}
