/*
 * Stand-in server (stubs/): the report api codes: assay reports (BG001001) and examination reports
 * (BG001002), found by the patient's code or by a report's barcode.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ReportApis {

	private ReportApis() {
	}

	static void register(StubServer server) {
		server.register("BG001001", (params, files) -> StubServer.page(find(server.seedList("assays"), params), params));
		server.register("BG001002", (params, files) -> StubServer.page(find(server.seedList("examinations"), params), params));
	}

	private static List<Map<String, Object>> find(List<Map<String, Object>> reports, Map<String, Object> params) {
		Object code = params.get("patient_code");
		List<Map<String, Object>> found = new ArrayList<>();
		for (Map<String, Object> report : reports) {
			if (report.get("patient_code").equals(code) || report.get("code").equals(code)) {
				found.add(report);
			}
		}
		return found;
	}
}
