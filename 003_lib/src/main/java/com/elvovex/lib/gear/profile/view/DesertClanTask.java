/*
 * Completion callback for leaving the clan: both outcomes refresh the progress text. Success
 * notifies the GroupMenu's change callback and posts a status message; failure shows the error.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class DesertClanTask extends ThreadSafeVoidCallback {

    final DesertChoiceListener owner;

    final TextBlock progress;

    DesertClanTask(DesertChoiceListener owner, TextBlock progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void onSucceed() {
        progress.refresh();
        // Reaches the GroupMenu through the listener and action chain, and that menu's callback
        // must be non-null.
        owner.owner.owner.callback.onChanged();
        owner.owner.owner.group.getState().setMessage(Messages.translate("GroupDeserted[i18n]: Group Deserted"));
    }

    @Override
    public void onFail(Exception e) {
        progress.refresh();
        Alerts.showError(e);
    }
}
