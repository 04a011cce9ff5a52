/*
 * Completion handler for the friends load. Both outcomes dismiss the progress dialog first. On
 * success it stores the users in the view's friends page, and on failure it shows the exception as
 * an error alert.
 */
package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.review.FriendEntry;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.action.FriendsWindow;

class LoadFriendsCallback extends ThreadSafeCallback {

    final TextBlock dialog;
    final Widget callback;
    final FriendsWindow view;

    LoadFriendsCallback(FriendsWindow view, TextBlock dialog, Widget callback) {
        this.view = view;
        this.dialog = dialog;
        this.callback = callback;
    }

    public void onLoaded(FriendEntry[] users) {
        dialog.dismiss();
        view.friendsPage.setUsers(users);
        // The header is visited only after the users are set, so the visitor sees the filled list.
        callback.visit(view.header);
    }

    @Override
    public void onFail(Exception e) {
        dialog.dismiss();
        Alerts.showError(e);
    }

    @Override
    public void onSucceed(Object result) {
        // The result must be a FriendEntry array; any other type fails the cast.
        this.onLoaded((FriendEntry[]) result);
    }

}
