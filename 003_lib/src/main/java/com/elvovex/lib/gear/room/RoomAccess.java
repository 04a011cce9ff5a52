/*
 * Pairs a room key with a permission policy and a RoomData record, and decides whether a logged-on
 * user may administer the room. Identity rests only on the key: equals, hashCode and getKey all
 * use ref, so two instances with the same key but different policy or data compare equal. The
 * policy and data have no setters here; RoomAccessSerializer fills them when reading, and isAdmin
 * consults the policy on every call.
 */
package com.elvovex.lib.gear.room;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.AccessPermission;
import com.elvovex.lib.gear.keys.PermissionPolicy;
import com.elvovex.lib.gear.keys.Permissions;

public final class RoomAccess implements Keyed {

    public static final AbstractSerializer serializer = new RoomAccessSerializer();

    // members

    final RoomKey ref; // reference of Room
    PermissionPolicy info; // permissions of Room
    RoomData data; // links to the room data

    public RoomAccess(RoomKey ref) {
        this.ref = ref;
    }

    // methods

    public RoomKey getRef() {
        return ref;
    }

    /**
     * Checks run in order and return at the first match: no user or not logged in gives false, a
     * logon with status ENABLED_ROOT gives true, then the account's own Permissions holding AP_X,
     * then each clan from index 0 to getClanCount()-1 whose team id has AP_X. A user with zero
     * clans and no own AP_X gets false.
     */
    public boolean isAdmin(UserManager user) {
        if (user == null || !user.isLoggedIn()) {
            // not logged on
            return false;
        } else if (user.getLogon().getStatus() == AccountMode.ENABLED_ROOT) {
            // a root user
            return true;
        } else {
            // check entity
            Permissions perms = info.permissionsFor(user.getAccount());
            if (perms != null && perms.has(AccessPermission.AP_X)) {
                return true;
            } else {
                // check clans
                for (int i = 0; i < user.getClanCount(); i++) {
                    UserId codex = user.getTeamMember(i).getTeam();
                    Permissions cperms = info.permissionsFor(codex);
                    if (cperms != null && cperms.has(AccessPermission.AP_X)) {
                        return true;
                    }
                }
                // no admin permission
                return false;
            }
        }
    }

    public RoomData getData() {
        return data;
    }

    @Override
    public int hashCode() {
        return (ref == null ? 0 : ref.hashCode());
    }

    @Override
    public boolean equals(Object object) {
        // Two null refs count as equal, matching hashCode's 0 for a null ref.
        if (object instanceof RoomAccess) {
            RoomAccess ref = (RoomAccess)object;
            if (this.ref == null) {
                return (ref.ref == null);
            } else {
                return this.ref.equals(ref.ref);
            }
        } else {
            return false;
        }
    }

    @Override
    public Key getKey() {
        return getRef();
    }

}
