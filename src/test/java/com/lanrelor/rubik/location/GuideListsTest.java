/*
 * Robolectric tests of the hospital guide lists, both reached from HospitalDetailActivity after
 * home opens it. Nearby places load per kind into a fragment that is swapped in list_container,
 * and a click opens the map app. The floor guide mixes building headers of viewType 0 with floor
 * rows of viewType 1, filters them by faculty name, and keeps the search across recreation.
 */
package com.lanrelor.rubik.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.R;
import com.lanrelor.rubik.location.event.HospitalPeriheryEvent;
import com.lanrelor.rubik.location.model.ListItemFloorFacultyModel;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.ServerTest;
import zj.health.patient.activitys.HomeActivity;

public class GuideListsTest extends ServerTest {

	/** The hospital's details, reached from home's navigation item in limited mode. */
	private static HospitalDetailActivity hospital() {
		// Limited mode is stored and the config is re-read before HomeActivity is built, so that
		// home_item_6 leads to the hospital details.
		AppConfig.put("is_limited", "true");
		AppConfig.init(RuntimeEnvironment.getApplication());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(com.lanrelor.rubik.jiashan.R.id.home_item_6).performClick();
		HospitalDetailActivity detail = Robolectric
				.buildActivity(HospitalDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// The hospital comes from a server reply, and the tests' entries are used only after it
		// has arrived.
		waitUntil(() -> detail.hospital != null);
		return detail;
	}

	@SuppressWarnings("unchecked")
	private static <T> T list(FragmentActivity activity) {
		// A click that swaps the list fragment only commits the change, so pending transactions
		// run first; otherwise the old fragment would be returned.
		activity.getSupportFragmentManager().executePendingTransactions();
		return (T) activity.getSupportFragmentManager().findFragmentById(R.id.list_container);
	}

	private static List<String> rows(ListFloorFacultyFragment fragment) {
		List<String> rows = new ArrayList<>();
		for (ListItemFloorFacultyModel item : fragment.getItems()) {
			// Each row becomes viewType:text, so a single list comparison checks both order and
			// kind.
			rows.add(item.viewType + ":" + item.text);
		}
		return rows;
	}

	@Test
	public void nearbyPlacesOfEachKindOpenInTheMapApp() {
		List<Integer> flags = new ArrayList<>();
		// The subscriber records the flag of every HospitalPeriheryEvent on the bus; registering
		// it before any activity is built means no post is missed.
		Object places = new Object() {
			@Subscribe
			public void onPlaces(HospitalPeriheryEvent event) {
				flags.add(event.flag);
			}
		};
		BusProvider.getInstance().register(places);
		HospitalDetailActivity detail = hospital();
		detail.findViewById(R.id.hospital_perihery).performClick();
		HospitalperiheryActivity nearby = Robolectric
				.buildActivity(HospitalperiheryActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		HospitalperiheryFragment parking = list(nearby);
		waitUntil(() -> parking.getItems().size() == 3);
		assertEquals("解放路停车场", parking.getItems().get(0).name);

		nearby.findViewById(R.id.perihery_pharmacy).performClick();
		HospitalperiheryFragment pharmacies = list(nearby);
		waitUntil(() -> pharmacies.getItems().size() == 2);
		assertEquals("康泰大药房", pharmacies.getItems().get(0).name);
		shadowOf((ListView) pharmacies.getView().findViewById(android.R.id.list)).performItemClick(1);
		Intent map = shadowOf(nearby).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		// A click on the second pharmacy opens a geo: view intent with that place's coordinates.
		assertEquals("geo:30.85,120.94", map.getDataString());
		// every post, page and end of load alike, carries its list's flag
		waitUntil(() -> flags.size() == 4);
		BusProvider.getInstance().unregister(places);
		// Two posts per kind, 1 for parking and then 2 for pharmacies; unregistering first keeps
		// later posts out of the list.
		assertEquals(List.of(1, 1, 2, 2), flags);
	}

	@Test
	public void floorGuideListsFloorsAndSearchesByFacultyName() {
		HospitalDetailActivity detail = hospital();
		detail.findViewById(R.id.hospital_floor).performClick();
		ActivityController<ListFloorFacultyActivity> controller = Robolectric
				.buildActivity(ListFloorFacultyActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
		ListFloorFacultyFragment all = list(controller.get());
		waitUntil(() -> all.getItems().size() == 13);
		// Thirteen rows: four headers of viewType 0, each followed by its rows of viewType 1.
		assertEquals(List.of("0:门诊楼", "1:1F   挂号收费", "1:MF   药房", "1:2F   内科", "1:2F   外科", "1:3F   儿科",
				"0:医技楼", "1:1F   放射科", "1:2F   检验科", "0:3F", "0:住院楼", "1:5F   内科病区", "1:6F   外科病区"),
				rows(all));

		((EditText) controller.get().findViewById(R.id.search_edit)).setText("内科");
		controller.get().findViewById(R.id.search_button).performClick();
		ListFloorFacultyFragment search = list(controller.get());
		waitUntil(() -> search.getItems().size() == 4);
		// The search keeps a building header only when one of its rows matches, so 医技楼 and 3F drop
		// out.
		assertEquals(List.of("0:门诊楼", "1:2F   内科", "0:住院楼", "1:5F   内科病区"), rows(search));

		// Recreating the activity must bring back the fragment's search key and id from saved
		// state.
		controller.recreate();
		ListFloorFacultyFragment restored = list(controller.get());
		assertEquals("内科", restored.key);
		assertEquals(1, restored.id);

		((EditText) controller.get().findViewById(R.id.search_edit)).setText("");
		controller.get().findViewById(R.id.search_button).performClick();
		ListFloorFacultyFragment again = list(controller.get());
		waitUntil(() -> again.getItems().size() == 13);
	}
}
