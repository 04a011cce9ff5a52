/*
 * Abstract painter for the account-update view. Its static key is an AccountUpdateComponentType
 * whose factory builds a UserAdminPanel. Callers set a handler, resolve a session and pass the
 * account, link and two pictures to edit.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.ware.article.Summary;

/**
 * Creates account updating UI component.
 */
public abstract class AccountUpdateComponent extends Painter  {

	/**
	 * Shared key returned by AccountUpdateComponentDescriptor.getKey, so every factory of this
	 * view reports the same key.
	 */
	public static final ViewKey type = new AccountUpdateComponentType(); 
	
	protected AccountUpdateComponent(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setHandler(AccountUpdateHandler handler);
	
	public abstract void resolve(Session user); 
	
	public abstract void updateAccount(Account selected, Link otherActivity, Summary firstPicture, Summary secondPicture);
	
}
