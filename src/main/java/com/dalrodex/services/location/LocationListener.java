/*
 * Callback that receives a retrieved Location, which may be null.
 */
package com.dalrodex.services.location;

public interface LocationListener {

	void onLocationAvailable(Location location);
}
