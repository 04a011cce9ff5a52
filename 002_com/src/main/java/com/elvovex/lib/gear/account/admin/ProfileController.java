/*
 * Connects a GearSession model to a session, profile and user. Every constructor ends in the
 * four-argument one, which installs a ready callback, then calls load and then setUser, passing
 * nulls when none are given. The static open helpers construct and start a controller in one step.
 * When the model reports ready, the Callback2 stored by setListener runs, so a listener set later
 * misses any earlier ready events.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.base.ui.page.Controller;
import com.elvovex.lib.base.ui.page.Model;
import com.elvovex.lib.base.ui.page.ModelRegistry;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.daemon.DaemonSession;

public class ProfileController extends Controller {

	/*package*/ Callback2 listener;
	
	public ProfileController() {
		this((GearSession)ModelRegistry.INSTANCE.obtain(GearSession.factory));
	}

	public ProfileController(DaemonSession session, ObjectId profileId, ObjectId userId) {
		this((GearSession)ModelRegistry.INSTANCE.obtain(GearSession.factory), session, profileId, userId);
	}

	public ProfileController(GearSession model) {
		this(model, null, null, null);
	}

	public ProfileController(GearSession model, DaemonSession session, ObjectId profileId, ObjectId userId) {
		super(model);
		model.setCallback(new ProfileControllerListener(this));
		load(session, profileId);
		setUser(userId);
	}
	
	public static ProfileController open(DaemonSession session, ObjectId userId) {
		// The profile id defaults to the logged-in user's id, taken from the session's server
		// login.
		return open(session, session.getServer().getLogin().getUserId(), userId);
	}

	public static ProfileController open(DaemonSession session, ObjectId profileId, ObjectId userId) {
		ProfileController controller = new ProfileController(session, profileId, userId);
		controller.start();
		return controller;
	}

	public GearSession getModel() {
		return (GearSession)super.model();
	}

	public void setListener(Callback2 listener) {
		this.listener = listener;
	}
	
	public void load(DaemonSession session, ObjectId profileId) {
		getModel().update(session, profileId);
	}
	
	public void setUser(ObjectId userId) {
		getModel().handle(userId);
	}

	@Override
	public Model model() {
		return getModel();
	}

}
