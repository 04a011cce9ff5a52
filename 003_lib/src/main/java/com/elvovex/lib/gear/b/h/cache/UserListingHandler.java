package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.chat.listing.cache.Filter;

/**
 * Decides who may use the listing of a user or team key of the user service: the user itself,
 * and the logged in user for the teams it is a member of.
 */
class UserListingHandler implements Filter {

	final UserManager owner;

	UserListingHandler(UserManager owner) {
		this.owner = owner;
	}

	@Override
	public boolean accept(Key key, UserId user) {
		if (key == null || user == null) {
			return false;
		}
		if (key.equals(user)) {
			return true;
		}
		return (key instanceof UserId) && user.equals(owner.getAccount()) && owner.hasClan((UserId) key);
	}

}
