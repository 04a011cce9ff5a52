/*
 * Acts on an alert result: only option 0 reports the invitation's id to the listener reached
 * through owner.owner; other options and dismissal do nothing.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.dialog.AlertCallback;

class RefreshListener implements AlertCallback {

    final DeleteMessageAction owner;

    RefreshListener(DeleteMessageAction owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int option) {
        if (option == 0) {
            owner.owner.listener.onMessage(owner.owner.invitation.getId());
        }
    }

    @Override
    public void onDismiss() {
    }

}
