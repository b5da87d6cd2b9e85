// Google Play services stand-in.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks;
import com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class LocationClient {

	private Context mContext;
	private ConnectionCallbacks mCallbacks;
	private OnConnectionFailedListener mFailedListener;

	public LocationClient(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
		mContext = context;
		mCallbacks = callbacks;
		mFailedListener = failedListener;
	}

	/**
	 * Calls back synchronously inside connect, with a null hint or a ConnectionResult that has no
	 * error code. The library connects asynchronously.
	 */
	public void connect() {
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS)
			mCallbacks.onConnected(null);
		else
			mFailedListener.onConnectionFailed(new ConnectionResult());
	}

	public void disconnect() {
		mCallbacks.onDisconnected();
	}

	public Location getLastLocation() {
		// Returns the platform LocationManager's last passive-provider fix rather than a
		// fused-provider location.
		return mContext.getSystemService(LocationManager.class).getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
	}
}
