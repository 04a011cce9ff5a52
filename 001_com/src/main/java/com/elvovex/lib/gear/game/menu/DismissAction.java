/*
 * Popup action forwarding to the bar listener's onClose, so the listener must already be set.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.gear.panel.Action;

class DismissAction implements Action {

    final ButtonBar bar;

    DismissAction(ButtonBar bar) {
        this.bar = bar;
    }

    @Override
    public void perform() {
        bar.listener.onClose();
    }
}
