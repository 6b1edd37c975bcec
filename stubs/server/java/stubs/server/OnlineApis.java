/*
 * Stand-in server (stubs/): the online consultation's api codes (HT002001 to HT002011): faculties,
 * doctors with their comments and questions, the user's own questions with their threads, and
 * what the user sends: questions, replies, pictures, the closing of a question and its rating.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class OnlineApis {

	private final StubServer server;
	private final List<Map<String, Object>> questions;
	private final List<Map<String, Object>> comments;
	private final AtomicInteger ids = new AtomicInteger(1000);

	private OnlineApis(StubServer server) {
		this.server = server;
		questions = server.seedCopy("questions");
		comments = server.seedCopy("comments");
	}

	static void register(StubServer server) {
		OnlineApis apis = new OnlineApis(server);
		server.register("HT002001", (params, files) -> StubServer.page(server.ofHospital("faculties", params), params));
		server.register("HT002002", (params, files) -> StubServer.page(apis.doctors(params), params));
		server.register("HT002003", (params, files) -> apis.doctorDetail(params));
		server.register("HT002004", (params, files) -> StubServer.page(apis.doctorQuestions(params), params));
		server.register("HT002005", (params, files) -> apis.thread(params));
		server.register("HT002006", (params, files) -> apis.ask(params));
		server.register("HT002007", (params, files) -> apis.records(params));
		server.register("HT002008", apis::reply);
		server.register("HT002009", (params, files) -> apis.close(params));
		server.register("HT002010", (params, files) -> apis.rate(params));
		server.register("HT002011", (params, files) -> apis.upload(params, files));
	}

	private Map<String, Object> doctor(Map<String, Object> seed) {
		Map<String, Object> doctor = new LinkedHashMap<>(seed);
		doctor.put("photo", server.fileUrl(seed.get("photo")));
		return doctor;
	}

	private List<Map<String, Object>> doctors(Map<String, Object> params) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> doctor : server.seedList("doctors")) {
			if (StubServer.number(doctor, "faculty_id", 0) == StubServer.number(params, "faculty_id", -1)) {
				list.add(doctor(doctor));
			}
		}
		return list;
	}

	private Map<String, Object> findDoctor(long id) {
		for (Map<String, Object> doctor : server.seedList("doctors")) {
			if (StubServer.number(doctor, "id", 0) == id) {
				return doctor;
			}
		}
		return null;
	}

	private Map<String, Object> doctorDetail(Map<String, Object> params) {
		Map<String, Object> doctor = findDoctor(StubServer.number(params, "id", -1));
		if (doctor == null) {
			return StubServer.failure("没有该医生");
		}
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> comment : comments) {
			if (comment.get("doctor_id").equals(doctor.get("id"))) {
				list.add(comment);
			}
		}
		return StubServer.answer("doctor", doctor(doctor), "comments", list);
	}

	private List<Map<String, Object>> doctorQuestions(Map<String, Object> params) {
		Map<String, Object> doctor = findDoctor(StubServer.number(params, "id", -1));
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> question : questions) {
			if (doctor != null && question.get("doctor_id").equals(doctor.get("user_id"))) {
				list.add(StubServer.answer("id", question.get("id"), "question", question.get("question"),
						"patient_name", question.get("patient_name"), "create_time", question.get("create_time"),
						"score", question.get("score")));
			}
		}
		return list;
	}

	private Map<String, Object> question(Map<String, Object> params, String key) {
		for (Map<String, Object> question : questions) {
			if (StubServer.number(question, "id", 0) == StubServer.number(params, key, -1)) {
				return question;
			}
		}
		return null;
	}

	/** The question "id" when it is the signed-in user's own, else null. */
	private Map<String, Object> own(Map<String, Object> params) {
		Map<String, Object> question = question(params, "id");
		Map<String, Object> user = server.user(params);
		return question != null && user != null && question.get("user_id").equals(user.get("id")) ? question : null;
	}

	/** How many of the doctor's answers (is_ask "1") the question holds. */
	@SuppressWarnings("unchecked")
	private static int answers(Map<String, Object> question) {
		int count = 0;
		for (Map<String, Object> entry : (List<Map<String, Object>>) question.get("consult")) {
			count += "1".equals(entry.get("is_ask")) ? 1 : 0;
		}
		return count;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> thread(Map<String, Object> params) {
		Map<String, Object> question = question(params, "id");
		if (question == null) {
			return StubServer.failure("没有该咨询");
		}
		if (own(params) != null) {
			// the user has now read every answer so far
			question.put("answers_read", answers(question));
		}
		Map<String, Object> data = StubServer.answer("question", question.get("question"), "create_time",
				question.get("create_time"));
		for (String pic : new String[] { "pic1", "pic2", "pic3" }) {
			if (question.containsKey(pic)) {
				data.put(pic, server.fileUrl(question.get(pic)));
			}
		}
		List<Map<String, Object>> consult = new ArrayList<>();
		for (Map<String, Object> entry : (List<Map<String, Object>>) question.get("consult")) {
			Map<String, Object> row = new LinkedHashMap<>(entry);
			row.put("fid", question.get("id"));
			row.put("file_address", server.fileUrl(entry.get("file_address")));
			consult.add(row);
		}
		return StubServer.answer("data", data, "consult", consult);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> ask(Map<String, Object> params) {
		Map<String, Object> user = server.user(params);
		if (user == null) {
			return StubServer.failure("请先登录");
		}
		Object text = params.get("question");
		if (text == null || text.toString().trim().isEmpty()) {
			return StubServer.failure("请输入问题");
		}
		Map<String, Object> question = StubServer.answer("id", ids.incrementAndGet(), "doctor_id",
				params.get("doctor_id"), "user_id", user.get("id"), "patient_name", user.get("real_name"),
				"question", text, "create_time", StubServer.now(), "status", "00", "score", 0,
				"consult", new ArrayList<>());
		List<Map<String, Object>> pictures = (List<Map<String, Object>>) params.get("list");
		for (int i = 0; pictures != null && i < pictures.size() && i < 3; i++) {
			question.put("pic" + (i + 1), pictures.get(i).get("file_address"));
		}
		questions.add(0, question);
		server.kept("questions").add(question);
		return StubServer.answer("ret_info", "提问成功");
	}

	private Map<String, Object> records(Map<String, Object> params) {
		Map<String, Object> user = server.user(params);
		if (user == null) {
			return StubServer.failure("请先登录");
		}
		String type = String.valueOf(params.get("type"));
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> question : questions) {
			String status = (String) question.get("status");
			boolean wanted = "1".equals(type) ? status.startsWith("0")
					: "2".equals(type) ? status.equals("1") : !status.startsWith("0") && !status.equals("1");
			if (wanted && question.get("user_id").equals(user.get("id"))) {
				Map<String, Object> doctor = null;
				for (Map<String, Object> d : server.seedList("doctors")) {
					if (d.get("user_id").equals(question.get("doctor_id"))) {
						doctor = d;
					}
				}
				list.add(StubServer.answer("id", question.get("id"), "create_time", question.get("create_time"),
						"doctor_name", doctor == null ? "" : doctor.get("name"), "content", question.get("question"),
						"status", status, "point", question.get("score"), "is_read",
						answers(question) > StubServer.number(question, "answers_read", 0) ? "1" : "0"));
			}
		}
		return StubServer.page(list, params);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> reply(Map<String, Object> params, List<byte[]> files) {
		Map<String, Object> question = own(params);
		if (question == null) {
			return StubServer.failure(server.user(params) == null ? "请先登录" : "没有该咨询");
		}
		Map<String, Object> entry = StubServer.answer("id", ids.incrementAndGet(), "is_ask", "2", "type",
				params.get("type"), "content", params.get("content"), "create_time", StubServer.now());
		if ("01".equals(params.get("type"))) {
			if (files.isEmpty()) {
				return StubServer.failure("没有图片");
			}
			entry.put("file_address", store(files.get(0)));
			entry.put("content", "");
		}
		((List<Object>) question.get("consult")).add(entry);
		return StubServer.answer("real_address", server.fileUrl(entry.get("file_address")));
	}

	private Map<String, Object> close(Map<String, Object> params) {
		Map<String, Object> question = own(params);
		if (question == null) {
			return StubServer.failure(server.user(params) == null ? "请先登录" : "没有该咨询");
		}
		question.put("status", "1");
		return StubServer.answer("R", "1");
	}

	private Map<String, Object> rate(Map<String, Object> params) {
		Map<String, Object> question = question(params, "target_id");
		Map<String, Object> user = server.user(params);
		Object content = params.get("content");
		if (question == null || user == null) {
			return StubServer.failure("没有该咨询");
		}
		if (content == null || content.toString().trim().isEmpty()) {
			return StubServer.failure("请输入评价");
		}
		long score = Math.round(((Number) params.get("score")).doubleValue());
		question.put("status", "2");
		question.put("score", score);
		for (Map<String, Object> doctor : server.seedList("doctors")) {
			if (doctor.get("user_id").equals(question.get("doctor_id"))) {
				comments.add(StubServer.answer("id", ids.incrementAndGet(), "doctor_id", doctor.get("id"),
						"user_name", user.get("real_name"), "content", content, "date", StubServer.now(),
						"score", String.valueOf(score), "question", question.get("question")));
			}
		}
		server.kept("ratings").add(params);
		return StubServer.answer("ret_info", "评价成功");
	}

	private Map<String, Object> upload(Map<String, Object> params, List<byte[]> files) {
		if (server.user(params) == null) {
			return StubServer.failure("请先登录");
		}
		if (files.isEmpty()) {
			return StubServer.failure("没有图片");
		}
		String name = store(files.get(0));
		return StubServer.answer("file_count", 1, "file_failed", 0, "path", server.fileUrl(name), "real_path", name,
				"list", List.of(StubServer.answer("index", 0, "path", server.fileUrl(name))));
	}

	private String store(byte[] file) {
		String name = "upload_" + ids.incrementAndGet() + ".jpg";
		server.files.put(name, file);
		return name;
	}
}
