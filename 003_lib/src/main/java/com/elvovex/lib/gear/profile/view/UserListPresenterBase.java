/*
 * Abstract contract for a user list presenter. Callers set the selection listener, the session and
 * the owner user, and the descriptor is the key used to resolve an implementation.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class UserListPresenterBase extends ViewHost {

	/**
	 * Resolved by UserListView's default constructor; its factory builds a UserListPresenter.
	 */
	public static final ViewKey descriptor = new UserListPresenterDescriptor();
	
	protected UserListPresenterBase(ViewCache cache) {
		super(cache);
	}
		
	public abstract void setListener(UserSelectionListener listener);
	
	public abstract void setGroup(Session group);
	
	public abstract void setUser(UserId user);
	
}
