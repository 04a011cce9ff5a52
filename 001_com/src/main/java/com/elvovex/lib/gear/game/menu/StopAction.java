/*
 * Press handler for button 1, forwarding to onStop; UndoBar uses that button for undo.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class StopAction extends HandleAdapter {

    final ButtonBar owner;

    StopAction(ButtonBar owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        owner.listener.onStop();
    }
}
