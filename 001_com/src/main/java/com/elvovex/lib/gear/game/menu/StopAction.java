package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.core.ui.widget.control.button.ClickListener;

/**
 * Forwards clicks on button1 to the bar's listener; needs it set.
 */
class StopAction extends ClickListener {

    final ButtonBar owner;

    StopAction(ButtonBar owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick() {
        owner.listener.onStop();
    }
}
