/*
 * Callback interface for the four per-user actions: remove, block, select and gift.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.gear.account.UserId;

public interface UserActionHandler {

	void onRemove(UserId user);

	void onBlock(UserId user);
	
	void onSelect(UserId user);
	
	void onGift(UserId user);

}
