package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.core.ui.widget.control.button.ClickListener;

/**
 * Click listener that enables the owner's back action.
 */
class EnableAction extends ClickListener {

    final TurnScreen owner;

    EnableAction(TurnScreen owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick() {
        owner.backAction.setEnabled(true);
    }
}
