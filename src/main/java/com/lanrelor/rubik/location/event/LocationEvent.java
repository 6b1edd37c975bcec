package com.lanrelor.rubik.location.event;

/**
 * A place picked in the list with the given flag.
 */
public class LocationEvent {

	public final double longitude;
	public final double latitude;
	public final int flag;

	public LocationEvent(double longitude, double latitude, int flag) {
		this.longitude = longitude;
		this.latitude = latitude;
		this.flag = flag;
	}
}
