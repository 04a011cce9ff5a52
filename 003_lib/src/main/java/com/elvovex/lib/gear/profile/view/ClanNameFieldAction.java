/*
 * Key handler for the clan name field that runs the create button's handler, so pressing the key
 * acts like clicking Create; that listener must be a HandleAdapter.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.KeyActionHandler;

class ClanNameFieldAction extends KeyActionHandler {

    final ClanMembershipPanel owner;

    final Handle createButton;

    ClanNameFieldAction(ClanMembershipPanel owner, Handle createButton) {
        this.owner = owner;
        this.createButton = createButton;
    }

    @Override
    public void onTrigger() {
        ((HandleAdapter)createButton.getListener()).start();
    }
}
