/*
 * Hosts the floor-guide list and replaces it on each search. onSearch puts in a
 * ListFloorFacultyFragment for the key, with type 0 and AppConfig.hospitalId. On the first start
 * onCreate calls onSearch with null, which gives the unfiltered list of floors and faculties.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.R;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * The floor guide: the hospital's floors and faculties, or, after a search, the faculties whose
 * name holds the typed key.
 */
public class ListFloorFacultyActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_floor_faculty);
		new HeaderView(this).setTitle(R.string.hospital_floor);
		new CustomSearchView(this).setVisible(true).setHint(R.string.floor_search_hint).onSearchListener = this;
		// After recreation the restored fragment stays instead of being replaced.
		if (savedInstanceState == null) {
			onSearch(null);
		}
	}

	@Override
	public void onSearch(String key) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.list_container, ListFloorFacultyFragment.newInstance(key, 0, AppConfig.hospitalId)).commit();
	}
}
