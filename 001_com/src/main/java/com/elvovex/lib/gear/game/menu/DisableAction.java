package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.core.ui.widget.control.button.ClickListener;

/**
 * Click listener that disables the owner's back action.
 */
class DisableAction extends ClickListener {

    final TurnScreen owner;

    DisableAction(TurnScreen owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick() {
        owner.backAction.setEnabled(false);
    }
}
