/*
 * When its button is released, shows a size input dialog prefilled with the current map width and
 * height. It hands the entered size to a MapSizeInputListener for checking and resizing.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.game.session.GameSession;
import com.elvovex.lib.base.dialog.SizeInputDialog;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class MapSizeAction extends AbstractImageButtonListener {

    final MapSetupDialog setup;
    final GameSession app;

    MapSizeAction(MapSetupDialog setup, GameSession app) {
        this.setup = setup;
        this.app = app;
    }

    @Override
    public void onRelease() {
        SizeInputDialog.show(new MapSizeInputListener(this), app.getGame().getSize().getWidth(), app.getGame().getSize().getHeight());
    }

}
