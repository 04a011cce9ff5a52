package com.elrefen.app.dialog;

import com.elrefen.app.core.game.session.GameSession;
import com.elvovex.lib.base.dialog.OffsetInputDialog;
import com.elvovex.lib.ui.control.ButtonListenerAdapter;

/**
 * Opens the offset input for shifting the map.
 */
class MapOffsetAction extends ButtonListenerAdapter {

    final MapSetupDialog setup;
    final GameSession app;

    MapOffsetAction(MapSetupDialog setup, GameSession app) {
        this.setup = setup;
        this.app = app;
    }

    @Override
    public void onClick() {
        // The offset input gets no initial values.
        OffsetInputDialog.show(new MapOffsetInputListener(this));
    }

}
