/*
 * Ties AndroidLocationServices to the activity lifecycle. Starting connects, a connection triggers
 * a request back to this activity, and a location that has both country and continent codes is
 * saved and then logged in debug builds.
 */
package norrolio.Generic_Android.Wonder_Cube;

import android.app.Activity;
import android.os.Bundle;

import com.dalrodex.services.location.*;
import com.dalrodex.utils.AppContextHolder;
import com.dalrodex.utils.L;

public class MainActivity extends Activity implements LocationServicesListener, LocationListener {

	private LocationServices mLocationServices;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the services are used, since storage reads its context from
		// AppContextHolder.
		AppContextHolder.setApplicationContext(getApplicationContext());
		mLocationServices = new AndroidLocationServices();
		mLocationServices.setListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mLocationServices.onStart();
	}

	@Override
	protected void onStop() {
		mLocationServices.onStop();
		super.onStop();
	}

	@Override
	public void onLocationConnected() {
		mLocationServices.retrieveLocation(this);
	}

	@Override
	public void onLocationDisconnected() {
	}

	@Override
	public void onLocationConnectionFailed() {
		if (L.isEnabled())
			L.e("Unable to connect to location services.");
	}

	@Override
	public void onLocationAvailable(Location location) {
		// A null location, or one without codes, is only logged.
		if (location != null && location.getmCountryCode() != null && location.getmContinentCode() != null)
			mLocationServices.saveLocationToPersistentStorage(location);

		if (L.isEnabled())
			L.d("Location: " + location);
	}
}
