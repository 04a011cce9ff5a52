/*
 * Abstract view host for one user row's controller, obtained through the FACTORY key. A caller
 * gives it a friend entry, a loaded account with its permissions and team, an action handler and a
 * sort source, and can clear or refresh it.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.friends.FriendEntry;

public abstract class UserListController extends ViewHost {
	
	/**
	 * Static key that view caches resolve to get a controller; UserListLoader resolves it once for
	 * each newly built row.
	 */
	public final static ViewKey FACTORY = new UserListControllerFactory();
	
	protected UserListController(ViewCache resolver) {
		super(resolver);
	}
	
	public abstract void setActionHandler(UserActionHandler handler);
	
	public abstract void setEntries(FriendEntry entry, boolean enabled);
	
	public abstract void refresh();

	public abstract Account getSelectedUser();
	
	public abstract void setUser(Account user, Permissions permissions, UserId team);
	public abstract void clear();

	public abstract void setUserSort(UserManager sort);
	
}
