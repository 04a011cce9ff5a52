/*
 * Abstract contract for the profile form. Callers set a done listener, a session with its user id,
 * and an account with its profile details. They then read the edited values back through
 * getProfile and getProfileDetails. TYPE identifies the form in the design registry.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.core.layout.design.DesignType;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.Profile;

/**
 * The profile form displays and alters a user account.
 * 
 * @see ProfileFormFactory
 */
public abstract class ProfileForm extends FormDesign {

	public static final DesignType TYPE = new ProfileFormType();

	protected ProfileForm(final ViewCache context) {
		super(context);
	}
	
	public abstract void setDoneListener(final ProfileDoneListener listener);
	
	public abstract void setGear(final Session gear, final UserId gearInfo);
	
	public abstract void setProfile(final Account account, final Profile profileInfo);

	public abstract Account getProfile();
	
	public abstract Profile getProfileDetails();

}
