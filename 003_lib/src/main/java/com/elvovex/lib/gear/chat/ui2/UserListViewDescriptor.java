/*
 * Factory returned by UserListViewFactory; each create call builds a new UserListView on the
 * default environment, and the view cache argument is not passed on.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class UserListViewDescriptor extends UserListViewDescriptorBase {

	final UserListViewFactory factory;

	UserListViewDescriptor(UserListViewFactory factory) {
		super();
		this.factory = factory;
	}

	public UserListViewBase createView(ViewCache viewCache) {
		return new UserListView();
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return createView(viewCache);
	}
	
}
