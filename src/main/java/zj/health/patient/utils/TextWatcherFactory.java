/*
 * Keeps the target enabled only while every watched EditText is non-empty. Each call to watch
 * registers this object on a field, and any text change re-runs check over all the fields. With no
 * target set, check does nothing.
 */
package zj.health.patient.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.ui.TextWatcherAdapter;

/**
 * Enables its target only while every watched field holds text.
 */
public class TextWatcherFactory extends TextWatcherAdapter {

	public View target;
	private final List<EditText> fields = new ArrayList<EditText>();

	public TextWatcherFactory watch(EditText field) {
		fields.add(field);
		field.addTextChangedListener(this);
		return this;
	}

	@Override
	public void afterTextChanged(Editable s) {
		check();
	}

	public void check() {
		if (target == null) {
			return;
		}
		// With no field watched the loop never runs, so the target is enabled.
		boolean filled = true;
		for (EditText field : fields) {
			filled &= !TextUtils.isEmpty(field.getText());
		}
		target.setEnabled(filled);
	}
}
