/*
 * Receives a changed user or a request to refresh the whole list.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

public interface RosterChangeListener {
    void onUserChanged(UserId user);

    void onRefresh();
}
