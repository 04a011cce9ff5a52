/*
 * Answers the last-member dialog: option 0, the first button, applies the stored change, and any
 * other option or a dismiss does nothing.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.AlertCallback;

class ConfirmDialogListener implements AlertCallback {
    final RosterVerifyCallback callback;

    ConfirmDialogListener(RosterVerifyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int option) {
        if (option == 0) {
            this.callback.handler.applyChange(this.callback.user, this.callback.role, this.callback.name);
        }
    }

    @Override
    public void onDismiss() {
    }
}
