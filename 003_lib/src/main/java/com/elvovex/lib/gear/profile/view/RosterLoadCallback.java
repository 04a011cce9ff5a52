/*
 * Finishes the batch load that RosterLoader starts once per shown user. On success it stores each
 * fetched account pair and team alias in the roster caches and marks the user as loaded. Whether
 * it succeeds or fails, every requested member is taken off pending, so update may ask again for
 * any member still missing.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;

class RosterLoadCallback extends ThreadSafeVoidCallback {
    final SettableHolder userHolder;
    final SettableHolder rosterHolder;
    final UserId user;
    final UserId[] users;
    final RosterLoader loader;

    RosterLoadCallback(RosterLoader loader, SettableHolder userHolder, SettableHolder rosterHolder, UserId user, UserId[] users) {
        super();
        this.loader = loader;
        this.userHolder = userHolder;
        this.rosterHolder = rosterHolder;
        this.user = user;
        this.users = users;
    }

    @Override
    public void onSucceed() {
        // Expects an array of Pairs whose first element is an Account; each one's user id is used as
        // the cache key and cleared from pending.
        for (int i = 0; i < ((Pair[]) userHolder.value).length; i++) {
            this.loader.roster.loaded.put(((Account) ((Pair[]) userHolder.value)[i].getFirst()).getUser(), ((Pair[]) userHolder.value)[i]);
            this.loader.roster.pending.remove(((Account) ((Pair[]) userHolder.value)[i].getFirst()).getUser());
        }
        // Null entries in the membership list are skipped; each other entry maps a member's user
        // to its team.
        for (int i = 0; i < ((KeyedList) rosterHolder.value).size(); i++) {
            TeamMember member = (TeamMember) ((KeyedList) rosterHolder.value).get(i);
            if (member != null) this.loader.roster.aliases.put(member.getUser(), member.getTeam());
        }
        // Also clears ids that got no pair back, so their single requests can start.
        for (int i = 0; i < this.users.length; i++) {
            this.loader.roster.pending.remove(this.users[i]);
        }
        this.loader.roster.loadedUsers.put(this.user, Boolean.TRUE);
    }

    @Override
    public void onFail(Exception cause) {
        Log.error(cause, "Error loading user-list data.");
        for (int i = 0; i < this.users.length; i++) {
            this.loader.roster.pending.remove(this.users[i]);
        }
    }
}
