/*
 * Wraps a device key for a clipboard menu. get() returns the stored key string, so copying yields
 * exactly the bold device header text.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.collection.ObjectSupplier;

class DeviceKeyItem implements ObjectSupplier {

	final String key;
	
	final LoginListBuilder owner;

	DeviceKeyItem(LoginListBuilder owner, String key) {
		this.owner = owner;
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	@Override
	public Object get() {
		return getKey();
	}
	
}
