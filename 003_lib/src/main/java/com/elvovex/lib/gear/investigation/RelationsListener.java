/*
 * Callback interface receiving the UserId picked from a relations list.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

public interface RelationsListener {

    public void onSelected(UserId userId);
}
