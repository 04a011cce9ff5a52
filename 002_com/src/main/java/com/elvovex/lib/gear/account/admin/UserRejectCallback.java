/*
 * Completion handler for rejecting a pending user request. Either outcome first dismisses the
 * progress field. Success then posts a User Rejected notice through the notifier of the session
 * context, reached through the handler's manager and module, and failure shows the error.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.Ui;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;

class UserRejectCallback extends ThreadSafeCompletion {

    final TextField progress;
    final UserApprovalHandler handler;

    UserRejectCallback(UserApprovalHandler h, TextField p) {
        handler = h;
        progress = p;
    }

    @Override
    public void onProgress(float done) {
    }

    @Override
    public void onDone() {
        progress.dismiss();

        //success
        handler.manager.module.session.getContext().getNotifier().show(Messages.getMessage("UserRejected[i18n]: User Rejected"));
    }

    @Override
    public void onFail(LocalizedException error) {
        progress.dismiss();
        Ui.showError(error);
    }
}
