/*
 * Reports the outcome of a role update or removal started by applyChange. The progress text is
 * refreshed in both cases, then either a status message or an error dialog is shown.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.Role;

class RosterUpdateCallback extends ThreadSafeVoidCallback {
    final TextBlock dialog;
    final Role role;
    final UserId user;
    final RosterActionListener handler;

    RosterUpdateCallback(RosterActionListener actionListener, TextBlock box, Role role, UserId user) {
        super();
        this.handler = actionListener;
        this.dialog = box;
        this.role = role;
        this.user = user;
    }

    @Override
    public void onSucceed() {
        this.dialog.refresh();
        this.handler.loader.roster.session.getState().setMessage(Messages.translate(this.role != null ? "UserUpdated[i18n]: User Updated" : "UserRemoved[i18n]: User Removed"));
        // A null role marks a removal; only removing the host's own account triggers the
        // listener's refresh, and that call needs the listener to be set.
        if (this.role == null && this.user.equals(this.handler.loader.roster.session.getManager().getHost().getAccount())) {
            this.handler.loader.roster.listener.onRefresh();
        }
    }

    @Override
    public void onFail(Exception cause) {
        this.dialog.refresh();
        Alerts.showError(cause);
    }
}
