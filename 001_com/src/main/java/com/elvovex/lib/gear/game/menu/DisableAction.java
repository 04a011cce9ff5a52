/*
 * Button handler that, when started, disables the owning TurnScreen's backAction through
 * setEnabled(false).
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class DisableAction extends HandleAdapter {

    final TurnScreen owner;

    DisableAction(TurnScreen owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        owner.backAction.setEnabled(false);
    }
}
