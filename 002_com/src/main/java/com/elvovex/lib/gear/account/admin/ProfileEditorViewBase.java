/*
 * An abstract editor model whose shared factory builds AccountPanel instances; subclasses take
 * view callbacks and a session with the account id to edit.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.Context;
import com.elvovex.lib.core.ui.mvc.ViewFactory;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.daemon.DaemonSession;

public abstract class ProfileEditorViewBase extends UserModelBase {

	public static final ViewFactory FACTORY = new ProfileEditorViewBaseFactory();

	protected ProfileEditorViewBase(Context context) {
		super(context);
	}

	public abstract void setView(ProfileEditorCallback callback);
	
	public abstract void setProfile(DaemonSession session, ObjectId accountId);
}
