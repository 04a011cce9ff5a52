/*
 * Outer listener that RosterWrapper hands roster events to.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

public interface RosterEventListener {
    void onUserChanged(UserId user);

    void onRefresh();
}
