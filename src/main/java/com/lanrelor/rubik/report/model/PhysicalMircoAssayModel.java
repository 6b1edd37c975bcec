package com.lanrelor.rubik.report.model;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

import zj.health.patient.utils.ParseUtil;

/**
 * An assay report: its barcode (code), who audited it, when it was sent and audited, and either
 * its items or, for a culture, its micro items. A list that the server leaves out stays null.
 */
public class PhysicalMircoAssayModel implements Serializable {

	public String code;
	public String patientName;
	public String name;
	public String auditName;
	public String sendTime;
	public String auditTime;
	public ArrayList<AssayItemModel> items;
	public ArrayList<AssayMircoItemModel> microItems;

	public PhysicalMircoAssayModel(JSONObject json) {
		code = json.optString("code");
		patientName = json.optString("patient_name");
		name = json.optString("name");
		auditName = json.optString("audit_name");
		sendTime = json.optString("send_time");
		auditTime = json.optString("audit_time");
		if (json.has("items")) {
			items = ParseUtil.parseList(null, json.optJSONArray("items"), AssayItemModel.class);
		}
		if (json.has("micro_items")) {
			microItems = ParseUtil.parseList(null, json.optJSONArray("micro_items"), AssayMircoItemModel.class);
		}
	}
}
