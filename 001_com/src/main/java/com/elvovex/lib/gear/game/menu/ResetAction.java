package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.core.ui.widget.control.button.ClickListener;

/**
 * Click listener that clears the owner's back action.
 */
class ResetAction extends ClickListener {

    final TurnScreen owner;

    ResetAction(TurnScreen owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick() {
        owner.backAction.clear();
    }
}
