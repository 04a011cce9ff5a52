/*
 * Defines the model contract used by LoginPanel: receive an account-click listener, receive a
 * session, and load the login data for a user. defaultFactory is the key LoginPanel uses to
 * resolve a default implementation.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.profile.view.UserListViewModelBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class LoginPanelBase extends UserListViewModelBase {

	public static final ViewKey defaultFactory = new Receipt();
	
	protected LoginPanelBase(ViewCache viewCache) {
		super(viewCache);
	}

	public abstract void setListener(AccountListener listener);
	
	public abstract void setSession(Session session);

	public abstract void load(UserId userId);

}
