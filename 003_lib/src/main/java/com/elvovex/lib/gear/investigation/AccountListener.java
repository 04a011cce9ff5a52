/*
 * Callback interface notified with the UserId of an account that changed.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

public interface AccountListener {

    public void onAccountChanged(UserId userId);

}
