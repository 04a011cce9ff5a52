package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.core.ui.widget.control.button.ClickListener;

/**
 * Handles clicks on the two-icon button3; needs a listener set on the bar.
 */
class SkipAction extends ClickListener {

    final ButtonBar owner;

    SkipAction(ButtonBar owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick() {
        owner.listener.onSkip();
    }
}
