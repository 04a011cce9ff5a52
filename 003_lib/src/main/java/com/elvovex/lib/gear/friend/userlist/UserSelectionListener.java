/*
 * Receives selections from list rows; UserListPanel installs its forwarder as this listener.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.gear.account.UserId;

public interface UserSelectionListener {

	void select(UserId user);

}
