package com.lanrelor.rubik.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.lanrelor.rubik.location.event.HospitalPeriheryEvent;
import com.lanrelor.rubik.location.event.LocationEvent;
import com.lanrelor.rubik.location.model.ListItemFloorFacultyModel;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.ServerTest;

public class GuideListsTest extends ServerTest {

	private final List<Object> events = new ArrayList<>();

	@Subscribe
	public void onPlaces(HospitalPeriheryEvent event) {
		events.add(event);
	}

	@Subscribe
	public void onLocation(LocationEvent event) {
		events.add(event);
	}

	@After
	public void unregister() {
		try {
			BusProvider.getInstance().unregister(this);
		} catch (IllegalArgumentException notRegistered) {
			// the test did not listen
		}
	}

	private static ActivityController<FragmentActivity> host(Fragment fragment) {
		ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
		controller.get().getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, fragment, "list").commit();
		controller.get().getSupportFragmentManager().executePendingTransactions();
		return controller;
	}

	private static List<String> rows(ListFloorFacultyFragment fragment) {
		List<String> rows = new ArrayList<>();
		for (ListItemFloorFacultyModel item : fragment.getItems()) {
			rows.add(item.viewType + ":" + item.text);
		}
		return rows;
	}

	@Test
	public void nearbyPagePostedAndRowClickPostsItsPosition() {
		BusProvider.getInstance().register(this);
		HospitalperiheryFragment fragment = HospitalperiheryFragment.newInstance(2, 120.926, 30.841);
		host(fragment);
		waitUntil(() -> fragment.getItems().size() == 2 && events.size() == 2);

		HospitalPeriheryEvent page = (HospitalPeriheryEvent) events.get(0);
		assertEquals(2, page.flag);
		assertEquals("康泰大药房", page.items.get(0).name);
		assertEquals("百姓药房", page.items.get(1).name);

		ListView list = fragment.getView().findViewById(android.R.id.list);
		shadowOf(list).performItemClick(1);
		LocationEvent picked = (LocationEvent) events.get(events.size() - 1);
		assertEquals(120.94, picked.longitude, 1e-9);
		assertEquals(30.85, picked.latitude, 1e-9);
		assertEquals(2, picked.flag);
	}

	@Test
	public void floorsWithFacultiesAndSearchByFacultyName() {
		ListFloorFacultyFragment all = ListFloorFacultyFragment.newInstance(null, 0, 1);
		host(all);
		waitUntil(() -> all.getItems().size() == 13);
		assertEquals(List.of("0:门诊楼", "1:1F   挂号收费", "1:MF   药房", "1:2F   内科", "1:2F   外科", "1:3F   儿科",
				"0:医技楼", "1:1F   放射科", "1:2F   检验科", "0:3F", "0:住院楼", "1:5F   内科病区", "1:6F   外科病区"),
				rows(all));

		ListFloorFacultyFragment search = ListFloorFacultyFragment.newInstance("内科", 0, 1);
		ActivityController<FragmentActivity> controller = host(search);
		waitUntil(() -> search.getItems().size() == 4);
		assertEquals(List.of("0:门诊楼", "1:2F   内科", "0:住院楼", "1:5F   内科病区"), rows(search));

		controller.recreate();
		ListFloorFacultyFragment restored = (ListFloorFacultyFragment) controller.get()
				.getSupportFragmentManager().findFragmentByTag("list");
		assertEquals("内科", restored.key);
		assertEquals(0, restored.type);
		assertEquals(1, restored.id);
	}
}
