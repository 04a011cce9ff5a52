/*
 * Abstract painter contract for the user list that LoadingDialog2 drives through its setters.
 * FACTORY is the key LoadingDialog2 resolves, and through UserListFactory it yields a
 * UserListView2 by default.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;

public abstract class UserListViewBase2 extends Painter {

	public static final ViewKey FACTORY = new UserListFactory();

	protected UserListViewBase2(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setListener(UserListListener listener);

	public abstract void close();

	public abstract void setTitle(CharSequence title);

	/**
	 * stateMessage goes to the mandates panel; a null refreshText hides the refresh header in
	 * UserListView2.
	 */
	public abstract void setMandates(boolean allowAdd, Pair[] mandates, CharSequence stateMessage, CharSequence refreshText);

	/**
	 * busy also enables or disables the refresh handle in UserListView2.
	 */
	public abstract void setSelected(final UserId user, final boolean busy);

	public abstract void setSession(UserManager manager);
	
}
