/*
 * Completes one unblock request, and in both outcomes it first refreshes the progress text. On
 * success it unmarks the user in the blocked-users dialog and posts a status message on the
 * session state. On failure it shows the error.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.account.UserId;

class UnblockCallback extends ThreadSafeVoidCallback {

    final UnblockListener parent;
    final TextBlock progress;
    final UserId user;

    UnblockCallback(UnblockListener parent, TextBlock progress, UserId user) {
        this.parent = parent;
        this.progress = progress;
        this.user = user;
    }

    @Override
    public void onSucceed() {
        progress.refresh();
        parent.dialog.setSelected(user, false);
        // Reaches the SocialPanel through UnblockListener, BlockedUsersCallback,
        // BlockedListCallback and BlockedUsersAction in turn.
        parent.parent.parent.parent.panel.account.getState().setMessage((CharSequence)Messages.translate("UserUnblocked[i18n]: User Unblocked"));
    }

    @Override
    public void onFail(Exception e) {
        progress.refresh();
        Alerts.showError(e);
    }
}
