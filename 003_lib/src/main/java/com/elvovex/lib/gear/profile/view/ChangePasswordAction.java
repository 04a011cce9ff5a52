/*
 * Starts a password change from two entry fields: when they match it opens a wait dialog and asks
 * the host to change the logged-on user's password, leaving the dialog and the outcome to
 * ChangePasswordCallback.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;

class ChangePasswordAction extends HandleAdapter {
    final AccountSecurityView owner;
    final SingleLineEdit passwordField;
    final SingleLineEdit confirmField;

    ChangePasswordAction(AccountSecurityView owner, SingleLineEdit passwordField, SingleLineEdit confirmField) {
        this.owner = owner;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
    }

    @Override
    public void start() {
        // Texts are compared by content through toString; on a mismatch no request is sent.
        if (!passwordField.getText().toString().equals(confirmField.getText().toString())) {
            Alerts.showMessage(Messages.translate("PasswordDoesNotMatchETC[i18n]: Password does not match."));
        } else {
            // The wait dialog is passed to the callback, which calls refresh() on it whether the
            // request succeeds or fails.
            final TextBlock waitDialog = Alerts.createText((CharSequence) (Messages.translate("changing[i18n]: changing") + "..."));
            String username = owner.client.getManager().getHost().getLogon().getName();
            // The saved login password is sent as the current one; the callback gets the new
            // password, which the success path saves in its place.
            String token = owner.client.getCallback().getLocale();
            // The confirm field's text is used as the new password; after the match check it
            // equals the password field's text.
            String password = confirmField.getText().toString();
            owner.client.getManager().getHost().changePassword(new ChangePasswordCallback(this, waitDialog, password), username, token, password);
        }
    }

}
