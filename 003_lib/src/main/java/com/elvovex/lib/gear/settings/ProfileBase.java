package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Super class for all profile views.
 */
public abstract class ProfileBase extends SettingsContext {

	/** Access key for the factory to produce instances of this class. */
	public static final ViewKey FACTORY = new ProfileBaseFactory();

	/**
	 * Initializes the view.
	 */
	protected ProfileBase(ViewCache cache) {
		super(cache);
	}

	/**
	 * Applies the given user to the view; implementations may ignore the id and read the session
	 * instead.
	 */
	public abstract void apply(UserId userId);

}
