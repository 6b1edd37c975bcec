/*
 * Stand-in server (stubs/): login (U001003) and the registration api codes (G001001 to G001009):
 * departments, doctors, schedules, registering, a registration's detail and its cancelling, the
 * SMS code and the submit that checks it, and the user's sequence numbers.
 */
package stubs.server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class RegisterApis {

	private final StubServer server;
	private final List<Map<String, Object>> registrations;
	private final Map<String, String> smsCodes = new java.util.concurrent.ConcurrentHashMap<>();
	private final AtomicInteger ids = new AtomicInteger(100);
	private final Random random = new Random();

	private RegisterApis(StubServer server) {
		this.server = server;
		registrations = server.seedCopy("registrations");
	}

	static void register(StubServer server) {
		RegisterApis apis = new RegisterApis(server);
		server.register("U001003", (params, files) -> apis.login(params));
		server.register("G001001", (params, files) -> StubServer.answer("list", server.seedList("reg_departs")));
		server.register("G001002", (params, files) -> StubServer.answer("list", apis.doctors(params)));
		server.register("G001003", (params, files) -> StubServer.answer("list",
				apis.where(server.seedList("schedules"), "doct_id", params.get("doct_id"))));
		server.register("G001004", (params, files) -> apis.book(params));
		server.register("G001005", (params, files) -> apis.detail(params, false));
		server.register("G001006", (params, files) -> apis.detail(params, true));
		server.register("G001007", (params, files) -> apis.sms(params));
		server.register("G001008", (params, files) -> apis.submit(params));
		server.register("G001009", (params, files) -> apis.sequences(params));
	}

	private Map<String, Object> login(Map<String, Object> params) {
		String name = String.valueOf(params.get("login_name"));
		for (Map<String, Object> user : server.seedList("users")) {
			if (user.get("login_name").equals(name) && user.get("password").equals(decrypt(name, params.get("password")))) {
				Map<String, Object> profile = new LinkedHashMap<>(user);
				profile.remove("password");
				return StubServer.answer("S", server.session(name), "user", profile);
			}
		}
		return StubServer.failure("用户名或密码错误");
	}

	/** The password as the app sends it: AES with the MD5 of the user name as key, in Base64. */
	private static String decrypt(String userName, Object password) {
		try {
			byte[] key = MessageDigest.getInstance("MD5").digest(userName.getBytes(StandardCharsets.UTF_8));
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
			return new String(cipher.doFinal(Base64.getDecoder().decode(String.valueOf(password))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	private List<Map<String, Object>> where(List<Map<String, Object>> list, String key, Object value) {
		List<Map<String, Object>> found = new ArrayList<>();
		for (Map<String, Object> item : list) {
			if (String.valueOf(item.get(key)).equals(String.valueOf(value))) {
				found.add(item);
			}
		}
		return found;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> doctors(Map<String, Object> params) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> doctor : where(server.seedList("reg_doctors"), "dept_code", params.get("dept_id"))) {
			int remain = 0;
			for (Map<String, Object> schedule : where(server.seedList("schedules"), "doct_id", doctor.get("doct_id"))) {
				for (Map<String, Object> pair : (List<Map<String, Object>>) schedule.get("time_pairs")) {
					remain += taken(schedule.get("id"), pair.get("source")) ? 0 : 1;
				}
			}
			Map<String, Object> row = new LinkedHashMap<>(doctor);
			row.put("remain", remain);
			list.add(row);
		}
		return list;
	}

	private boolean taken(Object scheduleId, Object source) {
		for (Map<String, Object> registration : registrations) {
			if (registration.get("schedule_id").equals(scheduleId) && registration.get("seq_code").equals(source)
					&& !"C".equals(registration.get("status_code"))) {
				return true;
			}
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> book(Map<String, Object> params) {
		Map<String, Object> user = server.user(params);
		List<Map<String, Object>> schedules = where(server.seedList("schedules"), "id", params.get("id"));
		if (user == null) {
			return StubServer.failure("请先登录");
		}
		if (schedules.isEmpty()) {
			return StubServer.failure("没有该排班");
		}
		Map<String, Object> schedule = schedules.get(0);
		Object source = params.get("source");
		String time = "";
		boolean offered = false;
		for (Map<String, Object> pair : (List<Map<String, Object>>) schedule.get("time_pairs")) {
			if (pair.get("source").equals(source)) {
				offered = true;
				time = " " + pair.get("time").toString().substring(0, 5);
			}
		}
		if (!offered || taken(schedule.get("id"), source)) {
			return StubServer.failure("该号源已被预约");
		}
		Map<String, Object> doctor = where(server.seedList("reg_doctors"), "doct_id", schedule.get("doct_id")).get(0);
		Map<String, Object> depart = where(server.seedList("reg_departs"), "dept_code", doctor.get("dept_code")).get(0);
		Map<String, Object> registration = StubServer.answer("id", ids.incrementAndGet(), "user_id", user.get("id"),
				"schedule_id", schedule.get("id"), "dept_name", depart.get("dept_name"), "doctor_name", doctor.get("doct_name"),
				"look_time", schedule.get("schedule_date") + " " + schedule.get("schedule_period") + time,
				"fee", fee(schedule), "seq_code", source, "patient_name", params.get("name"),
				"treate_card", params.get("card_no"), "id_card", params.get("id_card"), "phone", params.get("phone"),
				"status", "已预约", "status_code", "Y");
		registrations.add(registration);
		server.kept("registrations").add(registration);
		return StubServer.answer("id", registration.get("id"));
	}

	/** What the registration costs: the schedule's fee and its extra fee, a missing or empty part as 0. */
	private static String fee(Map<String, Object> schedule) {
		return amount(schedule.get("fee")).add(amount(schedule.get("extra_fee"))).stripTrailingZeros().toPlainString();
	}

	private static BigDecimal amount(Object part) {
		return part == null || part.toString().isEmpty() ? BigDecimal.ZERO : new BigDecimal(part.toString());
	}

	private Map<String, Object> detail(Map<String, Object> params, boolean cancel) {
		Map<String, Object> user = server.user(params);
		for (Map<String, Object> registration : registrations) {
			if (user != null && registration.get("user_id").equals(user.get("id"))
					&& StubServer.number(registration, "id", 0) == StubServer.number(params, "id", -1)) {
				if (cancel) {
					if (!"Y".equals(registration.get("status_code"))) {
						return StubServer.failure("该挂号不能取消");
					}
					registration.put("status", "已取消");
					registration.put("status_code", "C");
				}
				return StubServer.answer("detail", registration);
			}
		}
		return StubServer.failure("没有该挂号");
	}

	private Map<String, Object> sms(Map<String, Object> params) {
		String phone = String.valueOf(params.get("phone"));
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(phone, code);
		server.kept("sms").add(StubServer.answer("phone", phone, "code", code));
		return StubServer.answer("ret_info", "验证码已发送");
	}

	private Map<String, Object> submit(Map<String, Object> params) {
		Map<String, Object> user = server.user(params);
		if (user == null) {
			return StubServer.failure("请先登录");
		}
		String phone = String.valueOf(params.get("phone"));
		String code = smsCodes.get(phone);
		if (code == null || !code.equals(params.get("valid"))) {
			return StubServer.failure("验证码错误");
		}
		List<Map<String, Object>> schedules = where(server.seedList("schedules"), "id", params.get("schedult_id"));
		if (schedules.isEmpty()) {
			return StubServer.failure("没有该排班");
		}
		Map<String, Object> schedule = schedules.get(0);
		Object queue = params.get("queue_no");
		if (taken(schedule.get("id"), queue)) {
			return StubServer.failure("该号源已被预约");
		}
		// a code serves one submit
		smsCodes.remove(phone);
		Map<String, Object> registration = StubServer.answer("id", ids.incrementAndGet(), "user_id", user.get("id"),
				"schedule_id", schedule.get("id"), "dept_name", params.get("dept_name"), "doctor_name", params.get("doctor_name"),
				"look_time", params.get("admit_date") + " " + params.get("admit_range"), "fee", fee(schedule),
				"seq_code", queue, "patient_name", params.get("name"), "treate_card", "", "id_card", params.get("id_card"),
				"phone", params.get("phone"), "status", "已预约", "status_code", "Y");
		registrations.add(registration);
		server.kept("registrations").add(registration);
		return StubServer.answer("seq_code", queue, "fee", fee(schedule), "queue_no", queue, "address",
				schedule.get("address"));
	}

	private Map<String, Object> sequences(Map<String, Object> params) {
		Map<String, Object> user = server.user(params);
		if (user == null) {
			return StubServer.failure("请先登录");
		}
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> registration : where(registrations, "user_id", user.get("id"))) {
			if (!"C".equals(registration.get("status_code"))) {
				list.add(registration);
			}
		}
		return StubServer.answer("list", list);
	}
}
