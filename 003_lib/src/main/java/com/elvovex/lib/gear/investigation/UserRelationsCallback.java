/*
 * Callback interface receiving the UserId chosen in a user relations dialog.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

public interface UserRelationsCallback {
    
    public void onSelected(UserId userId);
}
