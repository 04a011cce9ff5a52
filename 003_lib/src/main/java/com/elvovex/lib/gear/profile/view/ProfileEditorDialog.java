/*
 * Hosts a ProfileEditorController as a drawable dialog and routes its save notifications to a
 * ProfileSaveListener. The constructor attaches a ProfileEditorDialogCallback to the controller.
 * That callback reads this dialog's listener field at call time, so the listener may be set before
 * or after loading.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.daemon.Session;

public class ProfileEditorDialog extends ViewProvider {

	ProfileSaveListener listener;
	
	public ProfileEditorDialog() {
		// Resolves the controller from the default registry by TYPE; the cast assumes the registry
		// returns a ProfileEditorController for that key.
		this((ProfileEditorController)DelegatingView.DEFAULT.resolve(ProfileEditorController.TYPE));
	}
	
	public ProfileEditorDialog(ProfileEditorController controller) {
		super(controller);
		// Wiring happens here, before any load, so a save from the controller always finds a
		// callback.
		controller.setListener(new ProfileEditorDialogCallback(this));
	}
	
	/**
	 * Order is load, then listener, then draw; a null listener is tolerated because the callback
	 * checks for it.
	 */
	public static void showDialog(ProfileSaveListener listener, Session profile, Account profileSelf, Link settings) {	
		ProfileEditorDialog dialog = new ProfileEditorDialog();
		dialog.load(profile, profileSelf, settings);
		dialog.setListener(listener);
		UiFactory.getCurrent().draw(dialog);
	}

	public ProfileEditorController getController() {
		// The painter held by the superclass is the controller passed to the constructor, so the
		// cast matches.
		return (ProfileEditorController)super.getPainter();
	}
		
	@Override
	public Painter getPainter() {
		return getController();
	}

	public ProfileEditorDialog setListener(ProfileSaveListener listener) {
		this.listener = listener;		
		return this;
	}
		
	public void load(Session profile, Account profileSelf, Link settings) {
		getController().loadProfile(profile, profileSelf, settings);
	}
}
