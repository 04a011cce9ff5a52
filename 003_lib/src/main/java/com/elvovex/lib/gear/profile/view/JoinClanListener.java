/*
 * Turns a chosen search result into a join request for the current account with no message,
 * showing a progress text that JoinClanTask later refreshes.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.account.UserId;

class JoinClanListener implements ResultConsumer {

    final JoinClanAction owner;

    final SearchDialog2 dialog;

    JoinClanListener(JoinClanAction owner, SearchDialog2 dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onResult(UserId x) {
        TextBlock progress = Alerts.createText(Messages.translate("joining[i18n]: joining") + "...");
        // The dialog stays open until the request succeeds, and JoinClanTask closes it then.
        owner.owner.group.getManager().getHost().join(new JoinClanTask(this, progress), x, owner.owner.group.getManager().getHost().getAccount(), (String)null);
    }
}
