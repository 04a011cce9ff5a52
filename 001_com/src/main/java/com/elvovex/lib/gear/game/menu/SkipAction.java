/*
 * Press handler for the toggle form of button 3; forwards to onSkip without changing the icon.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class SkipAction extends HandleAdapter {

    final ButtonBar owner;

    SkipAction(ButtonBar owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        owner.listener.onSkip();
    }
}
