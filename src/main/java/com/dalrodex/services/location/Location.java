/*
 * Holds one location fix. It keeps coordinates, a time value and country and continent codes,
 * which are fixed at construction; toString prints them all.
 */
package com.dalrodex.services.location;

public class Location {

	private double mLatitude;
	private double mLongitude;
	private long mTime;
	private String mCountryCode;
	private String mContinentCode;

	public Location(double latitude, double longitude, long time, String countryCode, String continentCode) {
		mLatitude = latitude;
		mLongitude = longitude;
		mTime = time;
		mCountryCode = countryCode;
		mContinentCode = continentCode;
	}

	public double getmLatitude() {
		return mLatitude;
	}

	public double getmLongitude() {
		return mLongitude;
	}

	public String getmCountryCode() {
		return mCountryCode;
	}

	public String getmContinentCode() {
		return mContinentCode;
	}

	@Override
	public String toString() {
		// For example, 1.5, 0.0, time 0, FR, EU prints "1.5, 0.0 at 0: FR, EU"; a missing code
		// prints as "null".
		return mLatitude + ", " + mLongitude + " at " + mTime + ": " + mCountryCode + ", " + mContinentCode;
	}
}
