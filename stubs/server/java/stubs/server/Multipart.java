/*
 * Stand-in server (stubs/): reads the multipart bodies of the app's uploads: the field "params"
 * holds the JSON parameters, every other part is a file.
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Multipart {

	private Multipart() {
	}

	static Map<String, Object> parse(byte[] body, String boundary, List<byte[]> files) {
		byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		Map<String, Object> params = new LinkedHashMap<>();
		int start = indexOf(body, mark, 0);
		while (start >= 0) {
			// Headers start just after the boundary's CRLF here; RFC 2046 allows padding
			// whitespace before that CRLF, which this reader does not skip.
			int headerStart = start + mark.length + 2;
			int next = indexOf(body, mark, headerStart);
			if (next < 0) {
				break;
			}
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
			String header = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
			if (header.contains("name=\"params\"")) {
				params = Json.object(new String(content, StandardCharsets.UTF_8));
			} else {
				files.add(content);
			}
			start = next;
		}
		return params;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
