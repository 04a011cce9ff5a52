/*
 * Abstract page host for a user's friend list, resolved through FACTORY; callers supply a
 * selection listener, a session and the user whose friends are listed.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

public abstract class UserListPage extends ViewHost {
	
	public final static ViewKey FACTORY = new UserListPageFactory();
	
	protected UserListPage(ViewCache resolver) {
		super(resolver);
	}
	
	public abstract void setSelectionListener(UserSelectionListener listener);
	
	public abstract void setSession(Session session);
	
	public abstract void setSelectedUser(UserId user);
	
}
