/*
 * Abstract view base for showing a profile. Subclasses receive a display model, a session and a
 * user id through the three setters, and TYPE is the view key shared by all of them.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

/**
 * Design that displays a user profile.
 */
public abstract class ProfileDisplay extends Account {

	public static final ViewKey TYPE = new ProfileDisplayType(); 
	
	protected ProfileDisplay(final ViewCache context) {
		super(context);
	}

	public abstract void setModel(final ProfileDisplayModel model);

	public abstract void setGear(final Session gear);

	public abstract void setGearInfo(final UserId gearInfo);
	
}
