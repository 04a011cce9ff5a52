/*
 * Button listener whose start opens the coin standings window via CoinsWindowController.open,
 * without using any state of the owning screen.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.product.editor.CoinsWindowController;

class CoinStandingsAction extends HandleAdapter {

    final MainScreen owner;

    CoinStandingsAction(MainScreen owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        // coin standings
        CoinsWindowController.open();
    }
}
