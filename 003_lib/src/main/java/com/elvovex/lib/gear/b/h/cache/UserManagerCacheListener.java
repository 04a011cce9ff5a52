package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.cache.CacheListener;
import com.elvovex.lib.gear.account.Account;

/**
 * Keeps record agents attached exactly while their record sits in the user cache.
 */
class UserManagerCacheListener implements CacheListener {
	
	// keeps a reference to the user manager 
	final UserManager userManager;
	
	UserManagerCacheListener(UserManager userManager) {
		this.userManager = userManager;
	}
	
	public void onAdd(Account value) {
		if ((value != null) && (value.getGroup() != null)) {
			// attach the agent
			value.getGroup().retain();
		}
	}

	/**
	 * Attaches the new agent before detaching the old one, so an agent shared by both records is
	 * never left at zero attachments in between.
	 */
	public void onReplace(Account newValue, Account oldValue) {
		onAdd(newValue);
		onRemove(oldValue);
	}

	public void onRemove(Account value) {
		if ((value != null) && (value.getGroup() != null)) {
			// detach the agent
			value.getGroup().release();
		}
	}

	/**
	 * Untyped overloads cast to Account; a value of any other type throws a ClassCastException.
	 */
	@Override
	public void onRemove(Object value) {
		onRemove((Account) value);
	}

	@Override
	public void onReplace(Object newValue, Object oldValue) {
		onReplace((Account) newValue, (Account) oldValue);
	}

	@Override
	public void onAdd(Object value) {
		onAdd((Account) value);
	}

}
