/*
 * Stand-in server (stubs/): a small JSON reader and writer for the stand-in of the hospital's
 * server, so that it needs nothing beyond the JDK. Objects are LinkedHashMaps, arrays Lists,
 * numbers Longs or Doubles.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {

	private final String text;
	private int at;

	private Json(String text) {
		this.text = text;
	}

	static Object parse(String text) {
		Json json = new Json(text);
		Object value = json.value();
		json.space();
		if (json.at != text.length()) {
			throw json.error();
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> object(String text) {
		return (Map<String, Object>) parse(text);
	}

	private Object value() {
		space();
		char c = text.charAt(at);
		if (c == '{') {
			Map<String, Object> map = new LinkedHashMap<>();
			at++;
			space();
			if (text.charAt(at) == '}') {
				at++;
				return map;
			}
			do {
				space();
				String key = string();
				space();
				expect(':');
				map.put(key, value());
				space();
			} while (text.charAt(at++) == ',');
			if (text.charAt(at - 1) != '}') {
				throw error();
			}
			return map;
		}
		if (c == '[') {
			List<Object> list = new ArrayList<>();
			at++;
			space();
			if (text.charAt(at) == ']') {
				at++;
				return list;
			}
			do {
				list.add(value());
				space();
			} while (text.charAt(at++) == ',');
			if (text.charAt(at - 1) != ']') {
				throw error();
			}
			return list;
		}
		if (c == '"') {
			return string();
		}
		for (String word : new String[] { "true", "false", "null" }) {
			if (text.startsWith(word, at)) {
				at += word.length();
				return word.equals("null") ? null : Boolean.valueOf(word);
			}
		}
		int start = at;
		// The run of sign, digit, dot and exponent characters is taken without checking its order,
		// so +1 and 01, which standard JSON rejects, parse here (as the Double 1.0 and the Long
		// 1).
		while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) {
			at++;
		}
		String number = text.substring(start, at);
		if (number.isEmpty()) {
			throw error();
		}
		return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
	}

	private String string() {
		expect('"');
		StringBuilder out = new StringBuilder();
		for (char c; (c = text.charAt(at++)) != '"';) {
			if (c == '\\') {
				char e = text.charAt(at++);
				switch (e) {
				case 'n': out.append('\n'); break;
				case 't': out.append('\t'); break;
				case 'r': out.append('\r'); break;
				case 'b': out.append('\b'); break;
				case 'f': out.append('\f'); break;
				case 'u': out.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; break;
				// An unknown escape such as \q yields its own character here, where standard JSON
				// rejects it.
				default: out.append(e);
				}
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	private void expect(char c) {
		if (text.charAt(at++) != c) {
			throw error();
		}
	}

	private void space() {
		while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
			at++;
		}
	}

	private IllegalArgumentException error() {
		return new IllegalArgumentException("bad JSON at " + at);
	}

	static String write(Object value) {
		StringBuilder out = new StringBuilder();
		write(out, value);
		return out.toString();
	}

	private static void write(StringBuilder out, Object value) {
		if (value == null) {
			out.append("null");
		} else if (value instanceof Map) {
			out.append('{');
			String sep = "";
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				out.append(sep);
				write(out, String.valueOf(e.getKey()));
				out.append(':');
				write(out, e.getValue());
				sep = ",";
			}
			out.append('}');
		} else if (value instanceof List) {
			out.append('[');
			String sep = "";
			for (Object item : (List<?>) value) {
				out.append(sep);
				write(out, item);
				sep = ",";
			}
			out.append(']');
		} else if (value instanceof Number || value instanceof Boolean) {
			out.append(value);
		} else {
			out.append('"');
			for (char c : value.toString().toCharArray()) {
				if (c == '"' || c == '\\') {
					out.append('\\').append(c);
				} else if (c < ' ') {
					out.append(String.format("\\u%04x", (int) c));
				} else {
					out.append(c);
				}
			}
			out.append('"');
		}
	}
}
