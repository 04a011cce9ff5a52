/*
 * Dialog that hosts the profile design. The design comes from the design registry unless one is
 * passed in, and it gets a relay back to this dialog as its listener. showDialog builds a dialog,
 * hands the session, account and profile details to the design, stores the caller's callback and
 * shows the dialog through the current UI factory.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.core.layout.design.DesignDialog;
import com.elvovex.lib.core.layout.design.DesignRegistry;
import com.elvovex.lib.core.layout.design.DialogDesign;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.identity.Profile;

/**
 * The profile panel as wrapped by dialog.
 */
public class ProfileDialog extends DesignDialog {

	/**
	 * Stays null until setListener is called.
	 */
	ProfileDialogCallback listener;
	
	public ProfileDialog() {
		this((ProfileDialogDesign)DesignRegistry.INSTANCE.create(ProfileDialogDesign.TYPE));
	}

	public ProfileDialog(final ProfileDialogDesign model) {
		super(model);
		// The relay is registered here so an instance built by either constructor forwards design
		// events to this dialog.
		model.setListener(new ProfileDialogRelay(this));
	}

	public static void showDialog(final ProfileDialogCallback listener, final Session gear, final Account profile, final Profile profileInfo) {
		// display new dialog
		final ProfileDialog dialog = new ProfileDialog();
		dialog.setGearAndProfile(gear, profile, profileInfo);
		dialog.setListener(listener);
		UiFactory.getCurrent().show(dialog);
	}
	
	public ProfileDialogDesign getModel() {
		return (ProfileDialogDesign)super.getDialogDesign();
	}
	
	public ProfileDialog setListener(final ProfileDialogCallback listener) {
		this.listener = listener;
		return this;
	}

	public void setGearAndProfile(final Session gear, final Account profile, final Profile profileInfo) {
		getModel().setProfile(gear, profile, profileInfo);
	}

	@Override
	public DialogDesign getContext() {
		return getModel();
	}
	
}
