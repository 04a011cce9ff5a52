package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.social.account.view.UserListDialog;
import com.elvovex.lib.gear.social.account.view.UserListDialogBase;

/**
 * Second stage: it receives the loaded users and opens a dialog that lists them with an unblock
 * action.
 */
class BlockedUsersCallback extends ThreadSafeCallback {

    final BlockedListCallback parent;

    BlockedUsersCallback(BlockedListCallback parent) {
        this.parent = parent;
    }

    public void showBlockedUsers(Pair[] users) {
        // Closing the progress text first prevents it from lingering behind the dialog. Every exit
        // path of the chain closes it exactly once.
        parent.progress.hide();
        UserListDialog window = new UserListDialog((UserListDialogBase)parent.parent.panel.resolve(UserListDialogBase.FACTORY));
        window.setTitle(Messages.translate("BlockedUsers[i18n]: Blocked Users"));
        window.setUserService(parent.parent.panel.account.getManager().getUserService());

        // the list with unblock button //
        window.setEntries(false, users, Messages.translate("Unblock[i18n]: Unblock") + "...");
        window.setListener(new UnblockListener(this, window));

        UiFactory.getCurrent().show(window);
    }

    @Override
    public void onFail(Exception e) {
        parent.progress.hide();
        Alerts.showError(e);
    }

    @Override
    public void onSucceed(Object o) {
        this.showBlockedUsers((Pair[])o);
    }
}
