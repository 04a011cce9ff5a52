package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleListener;

/**
 * Click listener that disables the owner's back action.
 */
class DisableAction extends HandleListener {

    final TurnScreen owner;

    DisableAction(TurnScreen owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onReset() {
        owner.backAction.setEnabled(false);
    }
}
