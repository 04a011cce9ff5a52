/*
 * Finishes a single-member load started by RosterLoader. On success the fetched value is cached
 * under the member's id and its team alias is stored if present; in either case the id leaves
 * pending.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;

class RosterUserLoadCallback extends ThreadSafeVoidCallback {
    final UserId user;
    final SettableHolder userHolder;
    final SettableHolder rosterHolder;
    final RosterLoader loader;

    RosterUserLoadCallback(RosterLoader loader, UserId user, SettableHolder userHolder, SettableHolder rosterHolder) {
        super();
        this.loader = loader;
        this.user = user;
        this.userHolder = userHolder;
        this.rosterHolder = rosterHolder;
    }

    @Override
    public void onSucceed() {
        this.loader.roster.loaded.put(this.user, userHolder.value);
        this.loader.roster.pending.remove(this.user);
        // The alias key is the user taken from the fetched record, not this.user.
        if (this.rosterHolder.value != null)
            this.loader.roster.aliases.put(((TeamMember) this.rosterHolder.value).getUser(), ((TeamMember) this.rosterHolder.value).getTeam());
    }

    @Override
    public void onFail(Exception cause) {
        Log.error(cause, "Error loading user data.");
        // A failure only clears pending, so the next update tick requests this member again.
        this.loader.roster.pending.remove(this.user);
    }
}
