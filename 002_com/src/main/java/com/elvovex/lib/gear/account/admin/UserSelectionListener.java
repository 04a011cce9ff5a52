/*
 * Callback interface with one method that receives a user id.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.UserId;

public interface UserSelectionListener {

    public void onUserSelected(UserId user);

}
