/*
 * Factory returned by UserSelectorFactory; each create call builds a new UserSelectorPanel on the
 * default environment, leaving the view cache argument unused.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class UserSelectorDescriptor extends UserSelectorDescriptorBase {

	final UserSelectorFactory factory;

	UserSelectorDescriptor(UserSelectorFactory factory) {
		super();
		this.factory = factory;
	}

	public UserSelectorBase createView(ViewCache viewCache) {
		return new UserSelectorPanel();
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return createView(viewCache);
	}
	
}
