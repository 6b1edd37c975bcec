/*
 * A registration in progress as a Parcelable. The JSON constructor fills the schedule's fields and
 * parses its queues. The admitRange through idCard fields are not read from JSON and stay null
 * until set elsewhere. The Parcel constructor and writeToParcel move all sixteen Strings in the
 * same order, then the queue list.
 */
package com.lanrelor.rubik.registration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.util.ArrayList;

import zj.health.patient.utils.ParseUtil;

/**
 * A registration being filled in: the schedule it is for, with its queues, and what the patient
 * enters.
 */
public class RegisterInfoModel implements Parcelable {

	public String scheduleId;
	public String deptCode;
	public String deptName;
	public String doctorId;
	public String doctorName;
	public String doctorType;
	public String fee;
	public String admitDate;
	public ArrayList<ListItemScheduleQueues> queues;

	/**
	 * None of these eight fields comes from the JSON; the shown code copies them only through a
	 * Parcel.
	 */
	public String admitRange;
	public String queueNo;
	public String name;
	public String phone;
	public String valid;
	public String address;
	public String gender;
	public String idCard;

	public RegisterInfoModel(JSONObject json) {
		scheduleId = json.optString("schedule_id");
		deptCode = json.optString("dept_code");
		deptName = json.optString("dept_name");
		doctorId = json.optString("doctor_id");
		doctorName = json.optString("doctor_name");
		doctorType = json.optString("doctor_type");
		fee = json.optString("fee");
		admitDate = json.optString("admit_date");
		// Queues are built by ParseUtil from the "queues" array, one ListItemScheduleQueues per
		// element.
		queues = ParseUtil.parseList(null, json.optJSONArray("queues"), ListItemScheduleQueues.class);
	}

	@SuppressWarnings("unchecked")
	private RegisterInfoModel(Parcel in) {
		scheduleId = in.readString();
		deptCode = in.readString();
		deptName = in.readString();
		doctorId = in.readString();
		doctorName = in.readString();
		doctorType = in.readString();
		fee = in.readString();
		admitDate = in.readString();
		admitRange = in.readString();
		queueNo = in.readString();
		name = in.readString();
		phone = in.readString();
		valid = in.readString();
		address = in.readString();
		gender = in.readString();
		idCard = in.readString();
		// Queues are written last and read last, as one Serializable ArrayList of Serializable
		// items.
		queues = (ArrayList<ListItemScheduleQueues>) in.readSerializable();
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are held.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(scheduleId);
		dest.writeString(deptCode);
		dest.writeString(deptName);
		dest.writeString(doctorId);
		dest.writeString(doctorName);
		dest.writeString(doctorType);
		dest.writeString(fee);
		dest.writeString(admitDate);
		dest.writeString(admitRange);
		dest.writeString(queueNo);
		dest.writeString(name);
		dest.writeString(phone);
		dest.writeString(valid);
		dest.writeString(address);
		dest.writeString(gender);
		dest.writeString(idCard);
		// Writing queues after every String keeps this in step with the read order in the Parcel
		// constructor.
		dest.writeSerializable(queues);
	}

	/**
	 * Parcelable needs this CREATOR; RegisterSubmitActivity$$Icicle's getParcelable rebuilds the
	 * model through it.
	 */
	public static final Creator<RegisterInfoModel> CREATOR = new Creator<RegisterInfoModel>() {
		@Override
		public RegisterInfoModel createFromParcel(Parcel source) {
			return new RegisterInfoModel(source);
		}

		@Override
		public RegisterInfoModel[] newArray(int size) {
			return new RegisterInfoModel[size];
		}
	};
}
