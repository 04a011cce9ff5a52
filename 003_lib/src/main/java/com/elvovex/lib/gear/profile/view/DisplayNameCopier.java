/*
 * Clipboard supplier that returns the alias of the owning view's current profile, read at the
 * moment get is called.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.collection.ObjectSupplier;

class DisplayNameCopier implements ObjectSupplier {

	final ProfileDetailView owner;
	
	DisplayNameCopier(ProfileDetailView owner) {
		this.owner = owner;
	}
	
	public String getDisplayName() {
		return owner.profile.getAlias();
	}
	
	@Override
	public Object get() {
		return getDisplayName();
	}
	
}
