package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.core.ui.widget.control.button.ClickListener;

/**
 * Forwards clicks on button2 to the bar's listener; needs it set.
 */
class PauseAction extends ClickListener {

    final ButtonBar owner;

    PauseAction(ButtonBar owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick() {
        owner.listener.onPause();
    }
}
