/*
 * Receives the user picked in a UserListPanel, through the panel's forwarder.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.gear.account.UserId;

public interface UserSelectionHandler {

	void onSelect(UserId user);

}
