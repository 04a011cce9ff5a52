/*
 * Completes a password change started by ChangePasswordAction: either way it refreshes the wait
 * dialog, and on success it stores the new password through the client callback's setLocale,
 * clears both entry fields and shows a success dialog.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.MessageType;

class ChangePasswordCallback extends ThreadSafeVoidCallback {
    final ChangePasswordAction parent;
    final TextBlock waitDialog;
    /**
     * Holds the new password typed by the user, not the value sent as the current one.
     */
    final String token;

    ChangePasswordCallback(ChangePasswordAction parent, TextBlock waitDialog, String token) {
        this.parent = parent;
        this.waitDialog = waitDialog;
        this.token = token;
    }

    @Override
    public void onSucceed() {
        waitDialog.refresh();
        // The new password replaces the saved one only if a password is still saved, so a login
        // cleared while the request ran is not revived.
        if (parent.owner.client.getCallback().getLocale() != null) {
            parent.owner.client.getCallback().setLocale(token);
        }
        parent.confirmField.replaceText("");
        parent.passwordField.replaceText("");

        Alerts.showDialog(MessageType.SUCCESS, Messages.translate("PasswordChanged[i18n]: Password Changed"), Messages.translate("PasswordChangedETC[i18n]: You have successfully changed your password."));
    }

    @Override
    public void onFail(final Exception e) {
        waitDialog.refresh();
        // The entry fields are left as typed on failure.
        Alerts.showError(e);
    }

}
