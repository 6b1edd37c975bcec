package com.lanrelor.rubik.location.event;

import com.lanrelor.rubik.location.model.ListItemHospitalPeriheryModel;

import java.util.List;

/**
 * Nearby places loaded by the list with the given flag.
 */
public class HospitalPeriheryEvent {

	public final List<ListItemHospitalPeriheryModel> items;
	public final int flag;

	public HospitalPeriheryEvent(List<ListItemHospitalPeriheryModel> items, int flag) {
		this.items = items;
		this.flag = flag;
	}
}
