package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;

/**
 * Handler for the change button; it sends the username, the current token and the new password in
 * a single request.
 */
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
        // Compared as strings because the field values are CharSequence and may not implement
        // equals by content.
        if (!passwordField.b().toString().equals(confirmField.b().toString())) {
            Alerts.showMessage(Messages.translate("PasswordDoesNotMatchETC[i18n]: Password does not match."));
        } else {
            final TextBlock waitDialog = Alerts.createText((CharSequence) (Messages.translate("changing[i18n]: changing") + "..."));
            // This assumes a profile is loaded; a null profile here throws NullPointerException.
            String username = owner.client.c().b().q().getName();
            // The token is captured once and passed to both the request and the callback, so the
            // success path stores the same value.
            String token = owner.client.e().ac();
            owner.client.c().b().a(new ChangePasswordCallback(this, waitDialog, token), username, token, confirmField.b().toString());
        }
    }

}
