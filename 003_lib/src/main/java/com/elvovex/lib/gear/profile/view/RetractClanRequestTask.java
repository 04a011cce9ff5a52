/*
 * Completion of a retract request: both outcomes refresh the progress text. Success reloads the
 * membership panel and posts a status message; failure shows the error and leaves the panel as it
 * was.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class RetractClanRequestTask extends ThreadSafeVoidCallback {

    final RetractClanRequestAction owner;

    final TextBlock progress;

    RetractClanRequestTask(RetractClanRequestAction owner, TextBlock progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void onSucceed() {
        progress.refresh();
        owner.owner.startRefresh();
        owner.owner.group.getState().setMessage(Messages.translate("RequestRetracted[i18n]: Request Retracted"));
    }

    @Override
    public void onFail(Exception e) {
        progress.refresh();
        Alerts.showError(e);
    }
}
