/*
 * Handle action that opens the coins window through CoinsWindowController when the Coins handle on
 * the profile panel is started.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.product.editor.CoinsWindowController;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class CoinsAction extends HandleAdapter {

    final ProfilePanel owner;

    CoinsAction(ProfilePanel owner) {
        this.owner = owner;
    }

    @Override
    public void start() {
        CoinsWindowController.open();
    }

}
