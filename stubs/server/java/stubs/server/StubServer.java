/*
 * Stand-in server (stubs/): a small working replacement of the hospital's server, for the tests
 * and for trying the app on this machine. Every call is a POST to /api/<code> with the parameters
 * as a JSON object (or, with files, as the multipart field "params"); the answer is a JSON object
 * with ret_code (0 for success) and ret_info. Answers are computed from seed.json and from what
 * the app has sent, which is kept in memory. /pages/<name> serves the web pages and /files/<name>
 * the pictures and voice files.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {

	/** One api code's answer to its parameters and uploaded files. */
	interface Api {
		Map<String, Object> call(Map<String, Object> params, List<byte[]> files);
	}

	final Map<String, Object> seed;
	private final Map<String, Api> apis = new ConcurrentHashMap<>();
	private final Map<String, List<Map<String, Object>>> kept = new ConcurrentHashMap<>();
	final Map<String, byte[]> files = new ConcurrentHashMap<>();
	private final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();
	private final HttpServer http;

	private StubServer(int port) throws IOException {
		seed = Json.object(new String(resource("seed.json"), StandardCharsets.UTF_8));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/api/", this::api);
		http.createContext("/pages/", exchange -> {
			String article = ContentApis.articlePage(this, name(exchange));
			reply(exchange, 200, "text/html; charset=utf-8",
					article != null ? article.getBytes(StandardCharsets.UTF_8) : resource("pages/" + name(exchange)));
		});
		http.createContext("/files/", exchange -> reply(exchange, 200, "application/octet-stream",
				files.containsKey(name(exchange)) ? files.get(name(exchange)) : resource("files/" + name(exchange))));
		OnlineApis.register(this);
		GuideApis.register(this);
		ReportApis.register(this);
		RegisterApis.register(this);
		ContentApis.register(this);
		http.start();
	}

	/** Starts the server on 127.0.0.1; port 0 takes any free port. */
	public static StubServer start(int port) throws IOException {
		return new StubServer(port);
	}

	public static void main(String[] args) throws IOException {
		StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
		System.out.println("stand-in server at " + server.url());
	}

	/** The address the app is pointed at, ending in '/'. */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	/** What the app has sent under the given kind (feedback, questions, ...), oldest first. */
	public List<Map<String, Object>> kept(String kind) {
		return kept.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>());
	}

	/** The parameters of every call of the given api code, oldest first. */
	public List<Map<String, Object>> calls(String code) {
		return kept("call " + code);
	}

	/** Logs the user in, as a phone that has signed in would be; returns the session ("S"). */
	public String session(String loginName) {
		for (Map<String, Object> user : seedList("users")) {
			if (user.get("login_name").equals(loginName)) {
				String session = "S" + sessions.size() + "-" + loginName;
				sessions.put(session, user);
				return session;
			}
		}
		throw new IllegalArgumentException(loginName);
	}

	/** Publishes a new release of the app: what V001001 answers from now on. */
	@SuppressWarnings("unchecked")
	public void release(int versionCode, String versionName) {
		Map<String, Object> version = (Map<String, Object>) seed.get("version");
		version.put("version_code", versionCode);
		version.put("version_name", versionName);
	}

	/** The user of the call's session "S", or null. */
	Map<String, Object> user(Map<String, Object> params) {
		Object session = params.get("S");
		return session == null ? null : sessions.get(session.toString());
	}

	/** The address under which a file of the server is served. */
	String fileUrl(Object name) {
		return name == null || name.toString().isEmpty() || name.toString().startsWith("http") ? (String) name
				: url() + "files/" + name;
	}

	void register(String code, Api api) {
		apis.put(code, api);
	}

	@SuppressWarnings("unchecked")
	List<Map<String, Object>> seedList(String name) {
		return (List<Map<String, Object>>) seed.get(name);
	}

	/** The rows of a seed list that belong to the call's hospital_id. */
	List<Map<String, Object>> ofHospital(String name, Map<String, Object> params) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> row : seedList(name)) {
			if (number(row, "hospital_id", 0) == number(params, "hospital_id", -1)) {
				rows.add(row);
			}
		}
		return rows;
	}

	/** A copy of a seed list that the server may change. */
	@SuppressWarnings("unchecked")
	List<Map<String, Object>> seedCopy(String name) {
		return new CopyOnWriteArrayList<>((List<Map<String, Object>>) Json.parse(Json.write(seed.get(name))));
	}

	static String now() {
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
	}

	static Map<String, Object> answer(Object... pairs) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put((String) pairs[i], pairs[i + 1]);
		}
		return map;
	}

	static Map<String, Object> failure(String message) {
		return answer("ret_code", 1, "ret_info", message);
	}

	/** One page of the list under "list", with page_no and total_page. */
	static Map<String, Object> page(List<?> all, Map<String, Object> params) {
		int size = (int) number(params, "page_size", 10);
		int pageNo = (int) number(params, "page_no", 1);
		int from = Math.min(all.size(), (pageNo - 1) * size);
		int total = Math.max(1, (all.size() + size - 1) / size);
		return answer("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))),
				"page_no", pageNo, "total_page", total);
	}

	static long number(Map<String, Object> params, String key, long otherwise) {
		Object value = params.get(key);
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		return value == null || value.toString().isEmpty() ? otherwise : Long.parseLong(value.toString());
	}

	private void api(HttpExchange exchange) throws IOException {
		String code = name(exchange);
		byte[] body = exchange.getRequestBody().readAllBytes();
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		List<byte[]> uploads = new ArrayList<>();
		Map<String, Object> params;
		if (type.startsWith("multipart/form-data")) {
			params = Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), uploads);
		} else {
			params = Json.object(new String(body, StandardCharsets.UTF_8));
		}
		calls(code).add(params);
		Api api = apis.get(code);
		Map<String, Object> answer;
		if (api == null) {
			answer = failure("未知的接口：" + code);
		} else {
			answer = new LinkedHashMap<>(api.call(params, uploads));
			answer.putIfAbsent("ret_code", 0);
			answer.putIfAbsent("ret_info", "成功");
		}
		reply(exchange, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
	}

	private static String name(HttpExchange exchange) {
		String path = exchange.getRequestURI().getPath();
		return path.substring(path.indexOf('/', 1) + 1);
	}

	private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		if (body == null) {
			status = 404;
			body = new byte[0];
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] resource(String name) throws IOException {
		InputStream in = StubServer.class.getResourceAsStream("/stubs/" + name);
		if (in == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		in.close();
		return out.toByteArray();
	}
}
