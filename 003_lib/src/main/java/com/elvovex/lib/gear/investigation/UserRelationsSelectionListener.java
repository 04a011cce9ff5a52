/*
 * Callback interface notified with the UserId selected in a user relations view.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

public interface UserRelationsSelectionListener {

    public void onSelected(UserId userId);
}
