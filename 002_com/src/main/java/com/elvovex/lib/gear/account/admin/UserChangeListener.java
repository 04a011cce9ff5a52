/*
 * Callback with one method that takes a user id; UserApprovalHandler.delete calls it.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.UserId;

public interface UserChangeListener {

	public void onUserChanged(UserId user);

}
