/*
 * Operations a list row can invoke on a user: remove, block, select and gift.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.gear.account.UserId;

public interface UserActions {

	void remove(UserId user);
	
	void block(UserId user);
	
	void select(UserId user);
	
	void sendGift(UserId user);

}
