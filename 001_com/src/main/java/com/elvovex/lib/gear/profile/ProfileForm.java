package com.elvovex.lib.gear.profile;

import com.elvovex.lib.core.layout.design.DesignContext;
import com.elvovex.lib.core.layout.design.DesignType;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.account.Profile;

/**
 * The profile form displays and alters a user account.
 * 
 * @see ProfileFormFactory
 */
public abstract class ProfileForm extends FormDesign {

	/**
	 * Shared type key used to look up and create profile forms.
	 */
	public static final DesignType TYPE = new ProfileFormType();

	protected ProfileForm(final DesignContext context) {
		super(context);
	}
	
	public abstract void setDoneListener(final ProfileDoneListener listener);
	
	public abstract void setGear(final Session gear, final GearConfig gearInfo);
	
	/**
	 * Must be called before getProfile or getProfileDetails, which copy these values.
	 */
	public abstract void setProfile(final Account account, final Profile profileInfo);

	/**
	 * Returns a copy holding the current field values.
	 */
	public abstract Account getProfile();
	
	public abstract Profile getProfileDetails();

}
