/*
 * Create-button handler that reads the clan name from the field. A non-empty name opens a
 * ClanPopupTask carrying a CreateClanAction2 with that name and the panel's session; otherwise a
 * message is shown.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;

class CreateClanAction extends HandleAdapter {

    final ClanMembershipPanel owner;
    final SingleLineEdit nameField;

    CreateClanAction(ClanMembershipPanel owner, SingleLineEdit nameField) {
        this.owner = owner;
        this.nameField = nameField;
    }

    @Override
    public void start() {
        String name = nameField.getText2();
        // A name of only whitespace passes this check.
        if ((name != null) && (name.length() != 0)) {
            ClanPopupTask.show(new CreateClanAction2(this, name), owner.group);
        } else {
            // show message
            Alerts.showMessage(Messages.translate("NoClanNameEnteredETC[i18n]: No clan name entered."));
        }
    }
}
