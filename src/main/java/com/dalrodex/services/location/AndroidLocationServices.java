/*
 * Supplies the device location through a Google Play services LocationClient. onStart connects the
 * client and onStop disconnects it, and the client's connection callbacks are passed on to the
 * listener given to setListener, so that listener must be set before onStart. retrieveLocation
 * takes the client's last known fix and reverse-geocodes it on an AsyncTask into a Location with
 * country and continent codes. The result, or null, goes to the caller's own listener. A Location
 * can also be packed into bytes and saved under the "Location" storage property, then read back.
 */
package com.dalrodex.services.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.LocationClient;
import com.dalrodex.services.ServicesProvider;
import com.dalrodex.services.storage.StorageServices;
import com.dalrodex.utils.AppContextHolder;
import com.dalrodex.utils.L;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;

public class AndroidLocationServices implements LocationServices, GooglePlayServicesClient.OnConnectionFailedListener,
		GooglePlayServicesClient.ConnectionCallbacks {

	private Context mContext;
	private LocationClient mLocationClient;
	private LocationServicesListener mListener;

	/**
	 * Runs the Geocoder lookup off the main thread; onPostExecute then hands the result, possibly
	 * null, to the listener back on the main thread.
	 */
	private class GetAddressTask extends AsyncTask<android.location.Location, Void, Location> {

		Context mContext;
		LocationListener mListener;

		public GetAddressTask(Context context, LocationListener listener) {
			super();
			mContext = context;
			mListener = listener;
		}

		/**
		 * Reverse-geocodes the given location in the background to resolve its
		 * country and continent. Only the first location is used.
		 */
		@Override
		protected Location doInBackground(android.location.Location... locations) {
			Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());

			// Get the current location from the input parameter list
			android.location.Location loc = locations[0];

			// Create a list to contain the result address
			List<Address> addresses = null;
			try {
				// Asks for at most one address; an I/O failure or out-of-range coordinates give a
				// null result instead of an exception.
				addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
			} catch (IOException | IllegalArgumentException exception) {
				return null;
			}

			// Stays null when no address comes back, so the listener sees null both for failures
			// and for places with no address.
			Location result = null;
			// If the reverse geocode returned an address
			if (addresses != null && addresses.size() > 0) {
				// Get the first address
				Address address = addresses.get(0);

				// Keeps the fix's own coordinates and time, and derives the continent from the
				// address's country code.
				result = new Location(loc.getLatitude(), loc.getLongitude(), loc.getTime(), address.getCountryCode(),
						Continents.fromLocation(address.getCountryCode()));
			}

			return result;
		}

		@Override
		protected void onPostExecute(Location result) {
			mListener.onLocationAvailable(result);
		}
	}

	public AndroidLocationServices() {
		mContext = AppContextHolder.getApplicationContext();
		mLocationClient = new LocationClient(mContext, this, this);
	}

	@Override
	public void setListener(LocationServicesListener listener) {
		mListener = listener;
	}

	@Override
	public void onStart() {
		mLocationClient.connect();
	}

	@Override
	public void onStop() {
		mLocationClient.disconnect();
	}

	@Override
	public void retrieveLocation(LocationListener listener) {
		// Uses the client's cached last fix rather than requesting a new one, so it relies on the
		// client having connected via onStart.
		android.location.Location location = mLocationClient.getLastLocation();

		if (location != null) {
			new GetAddressTask(mContext, listener).execute(location);
		} else {
			// A missing fix is reported at once on the calling thread, with no background task.
			listener.onLocationAvailable(null);
		}
	}

	@Override
	public boolean isLocationSupported() {
		// Any status other than SUCCESS, such as Play services being absent or outdated, counts as
		// unsupported.
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mContext);
		if (resultCode == ConnectionResult.SUCCESS) {
			return true;
		}

		return false;
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		mListener.onLocationConnected();
	}

	@Override
	public void onDisconnected() {
		mListener.onLocationDisconnected();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		mListener.onLocationConnectionFailed();
	}

	@Override
	public Location loadLocationFromPersistentStorage() {
		StorageServices ss = ServicesProvider.instance.getStorageServices();
		Location location;
		if (ss.propertyExists("Location")) {
			byte[] locationBytes = ss.getProperty("Location");

			// Reads the layout written by saveLocationToPersistentStorage: two doubles, then each
			// code as an int length followed by that many bytes; a length of 0 gives a null code.
			ByteBuffer ser = ByteBuffer.wrap(locationBytes);
			double latitude = ser.getDouble();
			double longitude = ser.getDouble();

			int countryLength = ser.getInt();
			byte[] countryBytes = new byte[countryLength];
			String countryCode = null;
			if (countryLength > 0) {
				ser.get(countryBytes);
				countryCode = new String(countryBytes);
			}

			int continentLength = ser.getInt();
			byte[] continentBytes = new byte[continentLength];
			String continentCode = null;
			if (continentLength > 0) {
				ser.get(continentBytes);
				continentCode = new String(continentBytes);
			}

			// The stored record holds no timestamp, so the time is set to 0.
			location = new Location(latitude, longitude, 0, countryCode, continentCode);
		} else {
			if (L.isEnabled())
				L.d("Location not set in persistent storage.");

			location = null;
		}

		return location;

	}

	@Override
	public void saveLocationToPersistentStorage(Location location) {
		try {
			// The two doubles take 16 bytes, plus a 4-byte length prefix per code; for
			// two-character codes that is 16+4+2+4+2 = 28.
			int size = 16 + 4 + location.getmCountryCode().length() + 4 + location.getmContinentCode().length();
			ByteBuffer ser = ByteBuffer.allocate(size);

			ser.putDouble(location.getmLatitude());
			ser.putDouble(location.getmLongitude());
			ser.putInt(location.getmCountryCode().length());
			ser.put(location.getmCountryCode().getBytes("UTF-8"));
			ser.putInt(location.getmContinentCode().length());
			ser.put(location.getmContinentCode().getBytes("UTF-8"));

			ServicesProvider.instance.getStorageServices().setProperty("Location", ser.array());
		} catch (IOException ioe) {
			if (L.isEnabled())
				L.e("Unable to write location data to persistent storage");
		}

	}
}
