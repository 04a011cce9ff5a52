/*
 * Wraps a ProfileEditorController, by default one created through the registry, and passes
 * session, profile and read-back calls through to it. The constructor hooks a
 * ProfileEditorListener into the controller, so controller changes reach whatever ChangeCallback
 * is set here. getModel and getBaseController both return that same controller.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.Controller;
import com.elvovex.lib.core.ui.mvc.Registry;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountProfile;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.daemon.DaemonSession;

/**
 * Used to edit a complete profile.
 */
public class ProfileEditor extends UserViewBase {
		
	/**
	 * May stay null; ProfileEditorListener then drops change events.
	 */
	ChangeCallback listener;
		
	public ProfileEditor() {
		this((ProfileEditorController)Registry.INSTANCE.newInstance(ProfileEditorController.FACTORY));
	}
	
	public ProfileEditor(ProfileEditorController controller) {
		super(controller);
		controller.setListener(new ProfileEditorListener(this));
	}
		
	public ProfileEditorController getController() {
		return (ProfileEditorController)super.getModel();
	}
	
	public void setListener(ChangeCallback listener) {
		this.listener = listener;
	}

	public void updateSession(DaemonSession session, ObjectId profile) {
		getController().setSession(session, profile);
	}
	
	public void updateProfile(Account account, AccountProfile info) {
		getController().setProfile(account, info);
	}
	
	/**
	 * Built from the controller's current control values on each call.
	 */
	public Account getProfile() {
		return getController().getProfile();
	}

	public AccountProfile getProfileInfo() {
		return getController().getProfileInfo();
	}

	@Override
	public UserModelBase getModel() {
		return getController();
	}

	@Override
	public Controller getBaseController() {
		return getController();
	}

}
