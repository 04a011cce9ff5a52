/*
 * Button handler that, when started, enables the owning TurnScreen's backAction through
 * setEnabled(true).
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class EnableAction extends HandleAdapter {

    final TurnScreen owner;

    EnableAction(TurnScreen owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        owner.backAction.setEnabled(true);
    }
}
