package zj.health.patient.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Builds models from the server's JSON through each model's JSONObject constructor.
 */
public final class ParseUtil {

	private ParseUtil() {
	}

	/**
	 * Adds one model for each object of the array to the list (a new list when it is null) and
	 * returns that list. A null array adds nothing.
	 */
	@SuppressWarnings("unchecked")
	public static <T> ArrayList<T> parseList(ArrayList list, JSONArray array, Class<T> type) {
		ArrayList<T> result = list == null ? new ArrayList<T>() : list;
		if (array != null) {
			try {
				for (int i = 0; i < array.length(); i++) {
					result.add(type.getConstructor(JSONObject.class).newInstance(array.optJSONObject(i)));
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException(type.getName(), e);
			}
		}
		return result;
	}
}
