package com.yaming.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The app's check box (the maker's shows its mark in an icon font; this one uses the platform's).
 */
public class FontCheckbox extends CheckBox {

	public FontCheckbox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
