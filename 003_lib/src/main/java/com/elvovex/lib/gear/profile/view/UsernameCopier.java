/*
 * Clipboard supplier that returns the current profile's name from the owning view, looked up each
 * time get is called.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.collection.ObjectSupplier;

class UsernameCopier implements ObjectSupplier {

	final ProfileDetailView owner;
	
	UsernameCopier(ProfileDetailView owner) {
		this.owner = owner;
	}
	
	public String getUsername() {
		return owner.profile.getName();
	}
	
	@Override
	public Object get() {
		return getUsername();
	}
	
}
