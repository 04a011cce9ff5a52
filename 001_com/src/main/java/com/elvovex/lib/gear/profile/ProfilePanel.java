/*
 * Wraps a profile form design in a form panel and passes each of its setters and getters straight
 * to that form. The form comes from the design registry unless one is supplied. The constructor
 * gives the form a ProfilePanelListener, so each edit the form reports reaches the change listener
 * set here.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.core.layout.design.DesignRegistry;
import com.elvovex.lib.core.layout.design.ViewDesign;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.account.Profile;

/**
 * The profile panel can display and edit the profile information.
 */
public class ProfilePanel extends FormPanel {

	/**
	 * May stay null; ProfilePanelListener checks for null before calling it.
	 */
	ProfileChangedListener changeListener;

	public ProfilePanel() {
		this((ProfileForm)DesignRegistry.INSTANCE.create(ProfileForm.TYPE));
	}

	public ProfilePanel(final ProfileForm form) {
		super(form);
		
		form.setDoneListener(new ProfilePanelListener(this));
	}
	
	public ProfileForm getForm() {
		return (ProfileForm)super.getFormDesign();
	}

	public ProfilePanel setChangeListener(final ProfileChangedListener changeListener) {
		this.changeListener = changeListener;
		return this;
	}

	public void setGear(final Session gear, final GearConfig gearInfo) {
		getForm().setGear(gear, gearInfo);
	}

	public void setProfile(final Account profile, final Profile profileInfo) {
		getForm().setProfile(profile, profileInfo);
	}

	public Account getProfile() {
		return getForm().getProfile();
	}

	public Profile getProfileDetails() {
		return getForm().getProfileDetails();
	}

	/**
	 * getFormDesign and getViewDesign both return the same form.
	 */
	@Override
	public FormDesign getFormDesign() {
		return getForm();
	}

	@Override
	public ViewDesign getViewDesign() {
		return getForm();
	}
}
