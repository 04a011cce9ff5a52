package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.core.ui.widget.control.button.ClickListener;

/**
 * Forwards clicks on the play button to the bar's listener; needs it set.
 */
class PlayAction extends ClickListener {

    final ButtonBar owner;

    PlayAction(ButtonBar owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick() {
        owner.listener.onPlay();
    }
}
