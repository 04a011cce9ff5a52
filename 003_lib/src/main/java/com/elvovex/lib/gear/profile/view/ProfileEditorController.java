/*
 * Abstract painter for the profile editor, reached through TYPE, whose factory's provider creates
 * a ProfileEditorPanel. ProfileEditorDialog calls setListener in its constructor, before
 * loadProfile, so that save results have a receiver.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.daemon.Session;

public abstract class ProfileEditorController extends Painter {

	public static final ViewKey TYPE = new ProfileEditorControllerFactory();
	
	protected ProfileEditorController(ViewCache context) {
		super(context);
	}

	public abstract void setListener(ProfileSaveCallback callback);
	
	public abstract void loadProfile(Session profile, Account profileSelf, Link settings);
}
