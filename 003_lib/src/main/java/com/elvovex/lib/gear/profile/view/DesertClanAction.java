/*
 * Leave-row handler that asks for confirmation in an inquiry dialog with Desert and Cancel
 * buttons; DesertChoiceListener acts on the answer.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.MessageType;

class DesertClanAction extends HandleAdapter {

    final GroupMenu owner;

    DesertClanAction(GroupMenu owner) {
        this.owner = owner;
    }

    @Override
    public void start() {
        // Button order matters, because DesertChoiceListener treats result 0 as Desert.
        Alerts.showDialog(MessageType.INQUIRY, Messages.translate("DesertTheGroupQUE[i18n]: Desert the Group?"), Messages.translate("LeaveTheGroupETC[i18n]: Do you really want to leave the group?"), new DesertChoiceListener(this), new CharSequence[]{Messages.translate("Desert[i18n]: Desert"), Messages.translate("Cancel[i18n]: Cancel")});
    }
}
