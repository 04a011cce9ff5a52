/*
 * Completion handler for approving a pending user request. Either outcome first dismisses the
 * progress field. Success then posts a User Added notice through the notifier of the session
 * context, reached through the handler's manager and module, and failure shows the error.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.Ui;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;

class UserAddCallback extends ThreadSafeCompletion {

    final TextField progress;
    final UserApprovalHandler handler;

    UserAddCallback(UserApprovalHandler h, TextField p) {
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
        handler.manager.module.session.getContext().getNotifier().show(Messages.getMessage("UserAdded[i18n]: User Added"));
    }

    @Override
    public void onFail(LocalizedException error) {
        progress.dismiss();
        Ui.showError(error);
    }
}
