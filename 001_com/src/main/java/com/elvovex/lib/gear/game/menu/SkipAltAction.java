package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.core.ui.widget.control.button.ClickListener;

/**
 * Handles clicks on the single-icon button3; needs a listener set on the bar.
 */
class SkipAltAction extends ClickListener {

    final ButtonBar owner;

    SkipAltAction(ButtonBar owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick() {
        owner.listener.onSkip();
    }
}
