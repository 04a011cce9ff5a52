/*
 * Turns a panel's edit or remove action into a clan team role update and shows a progress text
 * while it runs. Removing a member from a clan account is first checked through a member count
 * callback, which either applies the change or asks for confirmation.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.DataCache;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.keys.Role;

class RosterActionListener implements MemberActionCallback {
    final RosterLoader loader;

    RosterActionListener(RosterLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onEdit(UserId user, Role role, String crewPosition) {
        // Accounts other than clans skip the check, and so does any edit that keeps a role.
        if (this.loader.roster.currentUser.getType() != UserType.CLAN) {
            applyChange(user, role, crewPosition);
        } else if (role != null) {
            applyChange(user, role, crewPosition);
        } else {
            // removing someone from a clan is checked against the clan first
            TextBlock box = Alerts.createText(Messages.translate("verifying[i18n]: verifying") + "...");
            DataCache clan = this.loader.roster.session.getManager().getHost().getClanTeam(this.loader.roster.currentUser);
            clan.loadWithCallback(new MemberCountCallback(new RosterVerifyCallback(this, box, user, role, crewPosition), clan));
        }
    }

    /**
     * A null role means removal and picks the removing text; the result goes to
     * RosterUpdateCallback.
     */
    final void applyChange(UserId user, Role role, String crewPosition) {
        TextBlock box = Alerts.createText(Messages.translate(role == null ? "removing[i18n]: removing" : "updating[i18n]: updating") + "...");
        this.loader.roster.session.getManager().getHost().getClanTeam(this.loader.roster.currentUser).setRole(new RosterUpdateCallback(this, box, role, user), user, role, crewPosition);
    }

    @Override
    public void onRemove(UserId user) {
        // Needs the roster listener to be set, as RosterWrapper does, because it is called
        // directly.
        this.loader.roster.listener.onUserChanged(user);
    }
}
