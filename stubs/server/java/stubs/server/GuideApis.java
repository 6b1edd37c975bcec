/*
 * Stand-in server (stubs/): the hospital guide's api codes: the hospital's details, nearby places,
 * floors and faculties, and the feedback that the app sends.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GuideApis {

	private GuideApis() {
	}

	static void register(StubServer server) {
		server.register("api.hospital.detail", (params, files) -> {
			for (Map<String, Object> hospital : server.seedList("hospitals")) {
				if (StubServer.number(params, "id", 0) == StubServer.number(hospital, "id", -1)) {
					return StubServer.answer("hospital", hospital);
				}
			}
			return StubServer.failure("没有该医院");
		});
		server.register("Z009005", (params, files) -> {
			double longitude = ((Number) params.get("longitude")).doubleValue();
			double latitude = ((Number) params.get("latitude")).doubleValue();
			List<Map<String, Object>> near = new ArrayList<>();
			for (Map<String, Object> place : server.seedList("places")) {
				if (StubServer.number(params, "flag", 0) == StubServer.number(place, "flag", -1)) {
					Map<String, Object> row = new LinkedHashMap<>(place);
					row.put("metres", metres(longitude, latitude, place));
					near.add(row);
				}
			}
			near.sort(Comparator.comparingDouble(row -> (Double) row.get("metres")));
			for (Map<String, Object> row : near) {
				double m = (Double) row.remove("metres");
				row.put("distance", m < 1000 ? Math.round(m) + "米" : String.format("%.1f公里", m / 1000));
			}
			Map<String, Object> answer = StubServer.page(near, params);
			answer.put("hospitalList", answer.remove("list"));
			return answer;
		});
		server.register("F001001", (params, files) -> StubServer.page(buildings(server, params, null), params));
		server.register("F001002", (params, files) -> StubServer.page(
				buildings(server, params, String.valueOf(params.get("faculty_name"))), params));
		server.register("Z011001", (params, files) -> {
			Object content = params.get("content");
			if (content == null || content.toString().trim().isEmpty()) {
				return StubServer.failure("反馈内容不能为空");
			}
			server.kept("feedback").add(params);
			return StubServer.answer();
		});
	}

	/**
	 * The hospital's buildings with their floors; with a faculty name, only the floors whose
	 * faculty holds it, and only the buildings that keep a floor.
	 */
	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> buildings(StubServer server, Map<String, Object> params, String faculty) {
		long hospital = StubServer.number(params, "id", 1);
		List<Map<String, Object>> result = new ArrayList<>();
		for (Map<String, Object> building : server.seedList("buildings")) {
			if (faculty == null && StubServer.number(building, "hospital_id", 0) != hospital) {
				continue;
			}
			List<Object> floors = new ArrayList<>();
			for (Map<String, Object> floor : (List<Map<String, Object>>) building.get("obj_arr")) {
				Object name = floor.get("faculty_name");
				if (faculty == null || name != null && name.toString().contains(faculty)) {
					floors.add(floor);
				}
			}
			if (!floors.isEmpty()) {
				result.add(StubServer.answer("build_name", building.get("build_name"), "obj_arr", floors));
			}
		}
		return result;
	}

	private static double metres(double longitude, double latitude, Map<String, Object> place) {
		double lat1 = Math.toRadians(latitude);
		double lat2 = Math.toRadians(((Number) place.get("latitude")).doubleValue());
		double dLat = lat2 - lat1;
		double dLon = Math.toRadians(((Number) place.get("longitude")).doubleValue() - longitude);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
