/*
 * Press handler for the plain four-slot button 3; also forwards to onSkip.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class SkipAltAction extends HandleAdapter {

    final ButtonBar owner;

    SkipAltAction(ButtonBar owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        owner.listener.onSkip();
    }
}
