/*
 * Receives actions from the blocked-users dialog. A result unblocks that user through the friend
 * cache of the panel's current user, and a profile request opens the profile window with
 * UnblockDoneListener attached. Cancel does nothing and leaves the dialog open.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.profile.view.LoadingResultListener;
import com.elvovex.lib.gear.profile.view.ProfileWindow;
import com.elvovex.lib.gear.profile.view.LoadingDialog2;

class UnblockListener implements LoadingResultListener {

    final BlockedUsersCallback parent;
    final LoadingDialog2 dialog;

    UnblockListener(BlockedUsersCallback parent, LoadingDialog2 dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onResult(UserId user) {
        TextBlock progress = Alerts.createText(Messages.translate("unblocking[i18n]: unblocking") + "...");
        // Calls updateFriend with false for this user; the callback keeps the user so it can
        // unmark that row in the dialog on success.
        parent.parent.parent.panel.account.getManager().getAds().getCacheFor(parent.parent.parent.panel.user).updateFriend(new UnblockCallback(this, progress, user), user, false);
    }

    @Override
    public void onCancel() {
        // do nothing //
    }

    @Override
    public void onShowProfile(UserId user) {
        // Uses the same chain to the panel as onResult; closing this dialog is left to
        // UnblockDoneListener.
        ProfileWindow.show(parent.parent.parent.panel.account, user).setListener(new UnblockDoneListener(this));
    }

}
