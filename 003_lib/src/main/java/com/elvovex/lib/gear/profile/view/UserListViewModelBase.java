/*
 * Empty abstract ViewHost base for list view models, built from a view cache.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class UserListViewModelBase extends ViewHost {

	protected UserListViewModelBase(ViewCache cache) {
		super(cache);
	}
		
}
