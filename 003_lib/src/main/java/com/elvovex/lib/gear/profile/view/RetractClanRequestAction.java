/*
 * Retract-button handler that withdraws the pending request for the clan shown in the panel's
 * list.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.keys.Role;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class RetractClanRequestAction extends HandleAdapter {

    final ClanMembershipPanel owner;

    RetractClanRequestAction(ClanMembershipPanel owner) {
        this.owner = owner;
    }

    @Override
    public void start() {
        TextBlock progress = Alerts.createText(Messages.translate("retracting[i18n]: retracting") + "...");
        // Sent as a join to that clan with null role and message; clanList must already hold a
        // profile, and the panel's session must be set.
        owner.group.getManager().getHost().join(new RetractClanRequestTask(this, progress), owner.clanList.getProfile().getUser(), owner.group.getManager().getHost().getAccount(), (Role)null, (String)null);
    }
}
