package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.base.ui.Dialogs;
import com.elvovex.lib.base.ui.ProgressDialog;
import com.elvovex.lib.base.ui.view.ModelVisitor;
import com.elvovex.lib.boot.review.Friend;
import com.elvovex.lib.boot.io.base.MainThreadCallback;

/**
 * Result is delivered on the main thread; both the success and error paths dismiss the dialog
 * first.
 */
class LoadFriendsCallback extends MainThreadCallback {

    final ProgressDialog dialog;
    final ModelVisitor callback;
    final FriendsView view;

    LoadFriendsCallback(FriendsView view, ProgressDialog dialog, ModelVisitor callback) {
        this.view = view;
        this.dialog = dialog;
        this.callback = callback;
    }

    public void onLoaded(Friend[] users) {
        dialog.dismiss();
        // Users are set before the visit so the header is shown with the filled list.
        view.friendsPage.setUsers(users);
        callback.visit(view.header);
    }

    @Override
    public void doError(Exception e) {
        dialog.dismiss();
        Dialogs.showError(e);
    }

    @Override
    public void doResult(Object result) {
        // The result must be a Friend array; any other type fails the cast.
        this.onLoaded((Friend[]) result);
    }

}
