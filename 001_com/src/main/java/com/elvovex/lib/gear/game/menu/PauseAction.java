/*
 * Press handler for button 2, forwarding to the bar listener's onPause.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class PauseAction extends HandleAdapter {

    final ButtonBar owner;

    PauseAction(ButtonBar owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        owner.listener.onPause();
    }
}
