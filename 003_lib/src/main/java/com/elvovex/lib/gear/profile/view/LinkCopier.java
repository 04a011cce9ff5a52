package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.collection.ObjectSupplier;

/**
 * Supplies the key URI merged with the display name for the clipboard menu; throws if no profile
 * is set.
 */
class LinkCopier implements ObjectSupplier {
	
	final ProfileDetailView owner;
	
	LinkCopier(ProfileDetailView owner) {
		this.owner = owner;
	}

	public String getLink() {
		// Combines the key URI and the title through StringUtil.merge.
		return StringUtil.merge(owner.profile.getUser().getUri(), owner.profile.getAlias());
	}
	
	@Override
	public Object get() {
		return getLink();
	}
	
}
