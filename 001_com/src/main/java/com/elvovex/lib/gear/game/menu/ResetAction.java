/*
 * Button handler that clears the owning TurnScreen's backAction when started.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ResetAction extends HandleAdapter {

    final TurnScreen owner;

    ResetAction(TurnScreen owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        owner.backAction.clear();
    }
}
