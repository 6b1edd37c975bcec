/*
 * Stand-in server (stubs/): the home screen's banner pages (LB001), the newest version of the app
 * (V001001), the articles by category with their pages (A001001, A001002) and the departments
 * of the hospital (K001001).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ContentApis {

	private ContentApis() {
	}

	@SuppressWarnings("unchecked")
	static void register(StubServer server) {
		server.register("LB001", (params, files) -> {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> banner : server.seedList("banners")) {
				list.add(StubServer.answer("image", server.fileUrl(banner.get("image")), "note", banner.get("note")));
			}
			return StubServer.answer("list", list);
		});
		server.register("V001001", (params, files) -> {
			Map<String, Object> version = new LinkedHashMap<>((Map<String, Object>) server.seed.get("version"));
			version.put("url", server.fileUrl(version.remove("file")));
			return version;
		});
		server.register("A001001", (params, files) -> StubServer.answer("list", server.seedList("article_categories")));
		server.register("A001002", (params, files) -> {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> article : server.seedList("articles")) {
				if (StubServer.number(article, "category_id", 0) == StubServer.number(params, "category_id", -1)) {
					list.add(StubServer.answer("title", article.get("title"), "date", article.get("date"), "url",
							server.url() + "pages/article_" + article.get("id") + ".html"));
				}
			}
			return StubServer.page(list, params);
		});
		server.register("K001001", (params, files) -> StubServer.answer("list", server.ofHospital("departments", params)));
	}

	/** An article's page, or null when there is no such article. */
	static String articlePage(StubServer server, String name) {
		for (Map<String, Object> article : server.seedList("articles")) {
			if (name.equals("article_" + article.get("id") + ".html")) {
				return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + article.get("title")
						+ "</title></head><body><h1>" + article.get("title") + "</h1><p>" + article.get("content")
						+ "</p></body></html>";
			}
		}
		return null;
	}
}
