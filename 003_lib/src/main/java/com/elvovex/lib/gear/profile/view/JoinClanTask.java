/*
 * Completion of a join request: both outcomes refresh the progress text. Success closes the search
 * dialog, reloads the membership panel and posts a status message; failure shows the error and
 * leaves the dialog open.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class JoinClanTask extends ThreadSafeVoidCallback {

    final JoinClanListener owner;

    final TextBlock progress;

    JoinClanTask(JoinClanListener owner, TextBlock progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void onSucceed() {
        progress.refresh();
        owner.dialog.close();
        owner.owner.owner.startRefresh();
        owner.owner.owner.group.getState().setMessage(Messages.translate("MembershipRequested[i18n]: Membership Requested"));
    }

    @Override
    public void onFail(Exception e) {
        progress.refresh();
        Alerts.showError(e);
    }
}
