/*
 * Last step of a password reset: either way it refreshes the wait dialog opened by
 * ResetPasswordAction; on success it clears both entry fields and shows a success dialog, and
 * unlike ChangePasswordCallback it stores no password.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.MessageType;

class ResetPasswordSuccessCallback extends ThreadSafeVoidCallback {
    final ResetPasswordCallback parent;

    ResetPasswordSuccessCallback(ResetPasswordCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSucceed() {
        parent.waitDialog.refresh();
        parent.parent.confirmField.replaceText("");
        parent.parent.passwordField.replaceText("");

        Alerts.showDialog(MessageType.SUCCESS, Messages.translate("PasswordSet[i18n]: Password Set"), Messages.translate("PasswordSetETC[i18n]: You have successfully set a new password."));
    }

    @Override
    public void onFail(final Exception e) {
        parent.waitDialog.refresh();
        Alerts.showError(e);
    }

}
