/*
 * When its button is released, shows an offset input dialog. Its MapOffsetInputListener passes the
 * entered x and y to the game session held here.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.game.session.GameSession;
import com.elvovex.lib.base.dialog.OffsetInputDialog;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class MapOffsetAction extends AbstractImageButtonListener {

    final MapSetupDialog setup;
    final GameSession app;

    MapOffsetAction(MapSetupDialog setup, GameSession app) {
        this.setup = setup;
        this.app = app;
    }

    @Override
    public void onRelease() {
        OffsetInputDialog.show(new MapOffsetInputListener(this));
    }

}
