package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Creates a profile component. The profile component must be set of which field is marked.
 */
public abstract class ProfileComponent extends ViewHost {

	/**
	 * Shared view key that the descriptor returns.
	 */
	public static final ViewKey type = new ProfileComponentType(); 

	protected ProfileComponent(ViewCache cache) {
		super(cache);
	}
	
	/**
	 * Selects which profile field is shown.
	 */
	public abstract void setField(ProfileFieldKey user);
	
	public abstract void resolve(Session user);

}
