/*
 * Takes the x and y entered in the offset dialog and forwards them unchanged to the session
 * through the owning action.
 */
package com.elrefen.app.dialog;

import com.elvovex.lib.base.dialog.OffsetInputHandler;

class MapOffsetInputListener implements OffsetInputHandler {

    final MapOffsetAction action;

    MapOffsetInputListener(MapOffsetAction action) {
        this.action = action;
    }

    @Override
    public void applyOffset(int x, int y) {
        action.app.setOffset(x, y);
    }

}
