/*
 * Press handler for the large play button, forwarding to the bar listener's onPlay.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class PlayAction extends HandleAdapter {

    final ButtonBar owner;

    PlayAction(ButtonBar owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        owner.listener.onPlay();
    }
}
