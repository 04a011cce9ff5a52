package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.ObjectId;

/**
 * Receives the user picked from a list.
 */
public interface UserSelectionListener {

    public void onUserSelected(ObjectId user);

}
