/*
 * Robolectric tests for AndroidLocationServices, Continents and MainActivity. A shadow Geocoder
 * returns one FR address for positive latitudes and none otherwise. AsyncTask work runs inline.
 * The test class is itself the connection listener, and each event and each delivered location is
 * appended as text to mEvents, which the assertions compare.
 */
package com.dalrodex.services.location;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.location.*;

import com.dalrodex.utils.AppContextHolder;

import java.util.*;

import norrolio.Generic_Android.Wonder_Cube.MainActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLocationServicesTest.DeviceGeocoder.class)
public class AndroidLocationServicesTest implements LocationServicesListener {

	@Implements(Geocoder.class)
	public static class DeviceGeocoder {

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address address = new Address(Locale.ROOT);
			address.setCountryCode("FR");
			// So latitude 1.5 resolves to FR and then EU, while -1.5 gets no address.
			return latitude > 0 ? List.of(address) : List.of();
		}
	}

	private AndroidLocationServices mServices;
	private String mEvents = "";

	@Before
	public void setUp() {
		AppContextHolder.setApplicationContext(RuntimeEnvironment.getApplication());
		// Runs AsyncTask work on the calling thread, so it finishes before the next statement.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		mServices = new AndroidLocationServices();
		mServices.setListener(this);
	}

	private void givePlayServicesAndFix(double latitude) {
		// Installing the gms package makes the availability check succeed, and the simulated fix
		// becomes the last known location.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage("com.google.android.gms");
		android.location.Location fix = new android.location.Location("gps");
		fix.setLatitude(latitude);
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
	}

	@Override
	public void onLocationConnected() {
		mEvents += "connected ";
	}

	@Override
	public void onLocationDisconnected() {
		mEvents += "disconnected ";
	}

	@Override
	public void onLocationConnectionFailed() {
		mEvents += "failed ";
	}

	@Test
	public void withoutPlayServicesFixOrAddress() {
		mServices.onStart();
		mServices.retrieveLocation(location -> mEvents += location + " ");
		assertFalse(mServices.isLocationSupported());
		// Before this, start failed and a null location came back. From here the start connects,
		// but -1.5 yields no address.
		givePlayServicesAndFix(-1.5);
		mServices.onStart();
		mServices.retrieveLocation(location -> mEvents += location + " ");
		mServices.onStop();
		// The second location is expected after "disconnected", so it arrives only when the main
		// looper is flushed.
		ShadowLooper.idleMainLooper();
		assertTrue(mServices.isLocationSupported());
		assertEquals("failed null connected disconnected null ", mEvents);
		// Neither null location was saved.
		assertNull(mServices.loadLocationFromPersistentStorage());
	}

	@Test
	public void continentsOfCountryCodes() {
		for (String countryCode : new String[] { "NG", "AQ", "AF", "DE", "MX", "AS", "PE", "ZZ", null })
			mEvents += Continents.fromLocation(countryCode) + " ";
		assertEquals("AF AN AS EU NA OC SA null null ", mEvents);
	}

	@Test
	public void startStoresResolvedLocation() {
		ShadowLog.stream = System.out;
		givePlayServicesAndFix(1.5);
		Robolectric.buildActivity(MainActivity.class).setup();
		// MainActivity's own services saved the fix, and this separate services object reads it
		// back from shared storage.
		assertEquals("1.5, 0.0 at 0: FR, EU", mServices.loadLocationFromPersistentStorage() + "");
	}
}
