/*
 * Turns one JSON object from the floor listings into a row with a view type and display text.
 */
package com.lanrelor.rubik.location.model;

import org.json.JSONObject;

import zj.health.patient.model.MultiTypeViewTypeListener;

public class ListItemFloorFacultyModel implements MultiTypeViewTypeListener {

	//布局type	0 楼层，1 科室
	public int viewType;

	//显示的文本
	public String text;

	/**
	 * Keys are checked in order and the first match wins. For example, floor "100F" with
	 * faculty_name "Pharmacy" gives type 1 and text "MF   Pharmacy". With none of the three keys,
	 * viewType stays 0 and text stays null.
	 */
	public ListItemFloorFacultyModel(JSONObject json) {
		//三个有用数据 build_name,floor,faculty_name
		//针对数据进行数据分类
		//三个字段都有可能有值
		if (json.has("build_name")) {
			viewType = 0;
			text = json.optString("build_name");
		} else if (json.has("floor") && json.has("faculty_name")) {
			text = formatFloor(json.optString("floor")) + "   " + json.optString("faculty_name");
			viewType = 1;
		} else if (json.has("floor")) {
			viewType = 0;
			text = formatFloor(json.optString("floor"));
		} else if (json.has("faculty_name")) {
			viewType = 1;
			text = formatFloor(json.optString("faculty_name"));
		}
	}

	// the floor code "100F" is displayed as "MF"
	private static String formatFloor(String floor) {
		String newFloor = floor;
		if (floor.equals("100F")) {
			newFloor = "MF";
		}
		return newFloor;
	}

	@Override
    public final int getViewType() {
	    return viewType;
    }
}
