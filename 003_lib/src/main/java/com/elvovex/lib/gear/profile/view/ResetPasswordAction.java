/*
 * Starts a password reset from two entry fields: when they match it opens a wait dialog, captures
 * the host's market session and the platform login's user name, and asks the platform login for a
 * code whose arrival ResetPasswordCallback turns into the set-password request.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.control.PlatformLogin;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;

class ResetPasswordAction extends HandleAdapter {
    final AccountSecurityView owner;
    final SingleLineEdit passwordField;
    final SingleLineEdit confirmField;

    ResetPasswordAction(AccountSecurityView owner, SingleLineEdit passwordField, SingleLineEdit confirmField) {
        this.owner = owner;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
    }

    @Override
    public void start() {
        // Compared by content; on a mismatch no code is requested.
        if (!passwordField.getText().toString().equals(confirmField.getText().toString())) {
            Alerts.showMessage(Messages.translate("PasswordDoesNotMatchETC[i18n]: Password does not match."));
        } else {
            final TextBlock waitDialog = Alerts.createText((CharSequence) (Messages.translate("changing[i18n]: changing") + "..."));
            Market session = owner.client.getManager().getHost().getSession();
            // The user name comes from PlatformLogin.current, not from the host's logon account as
            // in ChangePasswordAction.
            String username = PlatformLogin.current.getUserName();
            PlatformLogin.current.requestCode(new ResetPasswordCallback(this, waitDialog, session, username), true);
        }
    }

}
