/*
 * Clipboard supplier that returns the current profile user's URI as plain text, read from the
 * owning view when get runs.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.collection.ObjectSupplier;

class RawLinkCopier implements ObjectSupplier {

	final ProfileDetailView owner;
	
	RawLinkCopier(ProfileDetailView owner) {
		this.owner = owner;
	}
	
	public String getRawLink() {
		return owner.profile.getUser().getUri();
	}
	
	@Override
	public Object get() {
		return getRawLink();
	}
	
}
