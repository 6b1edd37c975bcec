/*
 * Holds one doctor schedule from the server and carries it between screens as a Parcelable. The
 * JSON constructor reads the text fields and parses time_pairs into DoctorScheduleTimePair items.
 * The Parcel constructor and writeToParcel mirror each other field by field.
 */
package com.lanrelor.rubik.registration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.util.ArrayList;

import zj.health.patient.utils.ParseUtil;

/**
 * A doctor's schedule: its day and period, the registration fee and extra fee, and its time
 * slots.
 */
public class ListItemRegisterDoctorSchedule implements Parcelable {

	public String id;
	public String fee;
	public String extraFee;
	public String scheduleDate;
	public String schedulePeriod;
	public ArrayList<DoctorScheduleTimePair> timePairs;

	public ListItemRegisterDoctorSchedule(JSONObject json) {
		id = json.optString("id");
		fee = json.optString("fee");
		extraFee = json.optString("extra_fee");
		scheduleDate = json.optString("schedule_date");
		schedulePeriod = json.optString("schedule_period");
		// ParseUtil turns the time_pairs array into DoctorScheduleTimePair objects through their
		// JSON constructor; optJSONArray gives null when the key is absent.
		timePairs = ParseUtil.parseList(null, json.optJSONArray("time_pairs"), DoctorScheduleTimePair.class);
	}

	@SuppressWarnings("unchecked")
	private ListItemRegisterDoctorSchedule(Parcel in) {
		id = in.readString();
		fee = in.readString();
		extraFee = in.readString();
		scheduleDate = in.readString();
		schedulePeriod = in.readString();
		// The list travels as one Serializable, which works because ArrayList and
		// DoctorScheduleTimePair are both Serializable.
		timePairs = (ArrayList<DoctorScheduleTimePair>) in.readSerializable();
	}

	@Override
	public int describeContents() {
		// Returns 0 because the object holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(fee);
		dest.writeString(extraFee);
		dest.writeString(scheduleDate);
		dest.writeString(schedulePeriod);
		dest.writeSerializable(timePairs);
	}

	/**
	 * Parcelable needs this CREATOR; RegisterActivity$$Icicle's getParcelable builds a schedule
	 * through it.
	 */
	public static final Creator<ListItemRegisterDoctorSchedule> CREATOR = new Creator<ListItemRegisterDoctorSchedule>() {
		@Override
		public ListItemRegisterDoctorSchedule createFromParcel(Parcel source) {
			return new ListItemRegisterDoctorSchedule(source);
		}

		@Override
		public ListItemRegisterDoctorSchedule[] newArray(int size) {
			return new ListItemRegisterDoctorSchedule[size];
		}
	};
}
