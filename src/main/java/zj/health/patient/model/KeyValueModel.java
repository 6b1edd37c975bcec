/*
 * Holds one label and value for DetailKeyValueAdapter. add appends a new pair to a list, and
 * setKey fills the label from a string resource through the app's context.
 */
package zj.health.patient.model;

import com.lanrelor.resource.AppContext;

import java.util.List;

/**
 * One label and its value on a detail screen.
 */
public class KeyValueModel {

	public String key;
	public String value;

	public KeyValueModel() {
	}

	public KeyValueModel(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public void setKey(int resId) {
		key = AppContext.getContext().getString(resId);
	}

	public static void add(List<KeyValueModel> list, String key, String value) {
		list.add(new KeyValueModel(key, value));
	}
}
