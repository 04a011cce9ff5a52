/*
 * Clipboard supplier that returns the string form of the current profile's user, read from the
 * owning view each time get runs.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.collection.ObjectSupplier;

class IdNumberCopier implements ObjectSupplier {

	final ProfileDetailView owner;
	
	IdNumberCopier(ProfileDetailView owner) {
		this.owner = owner;
	}
	
	public String getIdNumber() {
		return owner.profile.getUser().toString();
	}
	
	@Override
	public Object get() {
		return getIdNumber();
	}
	
}
