/*
 * Hears about a user's removal, or about a change with its new role and a string.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.Role;

public interface RosterListener {
    void onUserRemoved(UserId user);

    void onUserChange(UserId user, Role role, String member);
}
