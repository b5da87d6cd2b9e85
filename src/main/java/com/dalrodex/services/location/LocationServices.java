/*
 * Contract for a location provider that follows its host's start and stop, reports connection
 * events, retrieves locations and persists one Location.
 */
package com.dalrodex.services.location;

public interface LocationServices {

	void setListener(LocationServicesListener listener);

	void onStart();

	void onStop();

	void retrieveLocation(LocationListener listener);

	boolean isLocationSupported();

	Location loadLocationFromPersistentStorage();

	void saveLocationToPersistentStorage(Location location);
}
