package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View that explains the permissions of each clan role; the concrete instance is created through
 * FACTORY.
 */
public abstract class PermissionsPageBase extends ViewHost {

	public static final ViewKey FACTORY = new PermissionsPageFactory();

	protected PermissionsPageBase(ViewCache cache) {
		super(cache);
	}

}
