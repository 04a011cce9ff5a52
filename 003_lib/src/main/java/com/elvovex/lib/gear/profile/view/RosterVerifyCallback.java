/*
 * Receives the count checked before a member leaves a clan and decides whether to apply the
 * removal at once or ask first. The progress text is refreshed on every outcome, and a failure
 * shows an error dialog.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.Role;

class RosterVerifyCallback extends ThreadSafeCallback {
    final TextBlock dialog;
    final UserId user;
    final Role role;
    final String name;
    final RosterActionListener handler;

    RosterVerifyCallback(RosterActionListener listener, TextBlock box, UserId user, Role role, String crewPosition) {
        super();
        this.handler = listener;
        this.dialog = box;
        this.user = user;
        this.role = role;
        this.name = crewPosition;
    }

    public void onVerifyResult(Long admins) {
        this.dialog.refresh();
        // A count of two or more applies the change directly, while 0 or 1 opens the delete-clan
        // dialog; for example, a count of 1 asks and a count of 2 does not.
        if (admins.longValue() >= 2L) {
            this.handler.applyChange(this.user, this.role, this.name);
        } else {
            // The first button, option 0, confirms through ConfirmDialogListener; Cancel does
            // nothing.
            Alerts.showDialog(
                    MessageType.INQUIRY,
                    Messages.translate("DeleteClan[i18n]: Delete Clan"),
                    Messages.translate("DeleteClanLastMemberETC[i18n]: You are the last member. By leaving the clan, it will permanently deleted. Do you really want to delete the clan?"),
                    new ConfirmDialogListener(this),
                    new CharSequence[]{Messages.translate("DeleteClan[i18n]: Delete Clan"), Messages.translate("Cancel[i18n]: Cancel")}
            );
        }
    }

    @Override
    public void onFail(Exception cause) {
        this.dialog.refresh();
        Alerts.showError(cause);
    }

    @Override
    public void onSucceed(Object object) {
        // The result is cast to Long, so the loader must deliver one.
        onVerifyResult((Long) object);
    }
}
