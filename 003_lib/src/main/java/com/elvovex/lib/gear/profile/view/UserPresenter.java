/*
 * Abstract contract for one row presenter. The row view binds a pair, account info and a user
 * manager to it, and receives decisions through the listener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserPairInfo;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class UserPresenter extends ViewHost {

	/**
	 * Resolved per row by UserRowView and by the list refresh task; its factory builds a
	 * DefaultUserPresenter.
	 */
	public static final ViewKey descriptor = new UserPresenterDescriptor();
	
	protected UserPresenter(ViewCache cache) {
		super(cache);
	}
		
	public abstract void setListener(UserDecisionHandler listener);
	
	/**
	 * The visible flag sets whether the row's edit control shows.
	 */
	public abstract void setUser(UserPairInfo pair, boolean visible);
	
	public abstract void clearUser();

	public abstract void setInfo(Account info, Permissions kind);

	public abstract void clearInfo();

	public abstract void setGroup(UserManager group);

}
