/*
 * Wraps a ProfileEditorViewBase as its model and registers a UserViewListener on it. That listener
 * forwards editor events to the ProfileEditorForm set through setListener, when one is set. update
 * passes a session and a user to the editor's setProfile, and getModel and getModule both return
 * the wrapped editor.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.base.ui.module.Module;
import com.elvovex.lib.base.ui.module.View;
import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.gear.account.ObjectId;

public class UserView extends UserViewBase {

	ProfileEditorForm listener;

	public UserView() {
		// The no-argument form builds the editor through the default view context's module
		// factory.
		this((ProfileEditorViewBase)View.DEFAULT_CONTEXT.createModule(ProfileEditorViewBase.FACTORY));
	}
	
	public UserView(ProfileEditorViewBase view) {
		super(view);
		view.setView(new UserViewListener(this));
	}
	
	public ProfileEditorViewBase getProfileEditor() {
		return (ProfileEditorViewBase)super.getModel();
	}
	
	public void setListener(ProfileEditorForm listener) {
		this.listener = listener;
	}
	
	public void update(DaemonSession session, ObjectId user) {
		getProfileEditor().setProfile(session, user);
	}

	@Override
	public UserModelBase getModel() {
		return getProfileEditor();
	}

	@Override
	public Module getModule() {
		return getProfileEditor();
	}
}
