/*
 * Answer handler for the desert dialog: the first button starts leaving the clan, while other
 * choices and dismissal do nothing.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.keys.Role;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;

class DesertChoiceListener implements AlertCallback {

    final DesertClanAction owner;

    DesertChoiceListener(DesertClanAction owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int x) {
        // Index 0 is Desert, since DesertClanAction lists Desert before Cancel.
        if (x == 0) {
            TextBlock progress = Alerts.createText(Messages.translate("leaving[i18n]: leaving") + "...");
            // Leaving is sent as a join for the member with null role and message; DesertClanTask
            // refreshes the progress text once the host answers.
            owner.owner.group.getManager().getHost().join(new DesertClanTask(this, progress), owner.owner.member, owner.owner.group.getManager().getHost().getAccount(), (Role)null, (String)null);
        }
    }

    @Override
    public void onDismiss() {
        // we ignore dismiss
    }
}
