/*
 * Access point whose getStorageServices builds a new StorageServices object on every call.
 */
package com.dalrodex.services;

import com.dalrodex.services.storage.StorageServices;

public class ServicesProvider {

	public static final ServicesProvider instance = new ServicesProvider();

	public StorageServices getStorageServices() {
		return new StorageServices();
	}
}
