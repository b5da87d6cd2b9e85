/*
 * Events a LocationServices implementation reports about its connection to location services.
 */
package com.dalrodex.services.location;

public interface LocationServicesListener {

	void onLocationConnected();

	void onLocationDisconnected();

	void onLocationConnectionFailed();
}
