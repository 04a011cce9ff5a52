/*
 * Third step of the blocked-users flow. It takes the fetched user pairs, refreshes the loading
 * text, and draws a LoadingDialog2 that lists them with an Unblock action. Results from that
 * dialog go to UnblockListener. On failure it refreshes the loading text and shows the error.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.profile.view.LoadingDialog2;
import com.elvovex.lib.gear.profile.view.UserListViewBase2;

class BlockedUsersCallback extends ThreadSafeCallback {

    final BlockedListCallback parent;

    BlockedUsersCallback(BlockedListCallback parent) {
        this.parent = parent;
    }

    public void showBlockedUsers(Pair[] users) {
        // The loading text is refreshed before the dialog is built, just as it is on the failure
        // path.
        parent.progress.refresh();
        LoadingDialog2 window = new LoadingDialog2((UserListViewBase2)parent.parent.panel.resolve(UserListViewBase2.FACTORY));
        window.setTitle(Messages.translate("BlockedUsers[i18n]: Blocked Users"));
        // Binds the dialog to the host of the same session manager that fetched the users.
        window.setSession(parent.parent.panel.account.getManager().getHost());

        // the list with unblock button //
        window.setMandates(false, users, Messages.translate("Unblock[i18n]: Unblock") + "...");
        // The listener keeps a handle on this window so the unblock and profile actions can update
        // or close it.
        window.setListener(new UnblockListener(this, window));

        UiFactory.getCurrent().draw(window);
    }

    @Override
    public void onFail(Exception e) {
        parent.progress.refresh();
        Alerts.showError(e);
    }

    @Override
    public void onSucceed(Object o) {
        this.showBlockedUsers((Pair[])o);
    }
}
