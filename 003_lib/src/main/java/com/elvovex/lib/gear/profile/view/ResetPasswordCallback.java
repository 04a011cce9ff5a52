/*
 * Second step of a password reset: receives the code from the platform login and sends it with the
 * captured session and user name to the host's setPassword, leaving completion to
 * ResetPasswordSuccessCallback.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;

class ResetPasswordCallback extends ThreadSafeCallback {
    final ResetPasswordAction parent;
    final TextBlock waitDialog;
    final Market session;
    final String username;

    ResetPasswordCallback(ResetPasswordAction parent, TextBlock waitDialog, Market session, String username) {
        this.parent = parent;
        this.waitDialog = waitDialog;
        this.session = session;
        this.username = username;
    }

    public void sendRequest(String authenticationCode) {
        // The new password is read from the confirm field when the code arrives, so edits made
        // since start are what get sent.
        parent.owner.client.getManager().getHost().setPassword(new ResetPasswordSuccessCallback(this), session, username, authenticationCode, parent.confirmField.getText().toString());
    }

    @Override
    public void onFail(final Exception e) {
        waitDialog.refresh();
        Alerts.showError(e);
    }
    
    @Override
    public void onSucceed(Object result) {
        // The result must be a String, or the cast throws.
        sendRequest((String) result);
    }

}
