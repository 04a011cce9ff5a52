package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.collection.ObjectSupplier;

/**
 * Supplies the display name linked to the key URI for the clipboard menu; throws if no profile
 * is set.
 */
class LinkCopier implements ObjectSupplier {
	
	final ProfileDetailView owner;
	
	LinkCopier(ProfileDetailView owner) {
		this.owner = owner;
	}

	public String getLink() {
		// Links the title to the key URI through StringUtil.link.
		return StringUtil.link(owner.profile.getUser().getUri(), owner.profile.getAlias());
	}
	
	@Override
	public Object get() {
		return getLink();
	}
	
}
