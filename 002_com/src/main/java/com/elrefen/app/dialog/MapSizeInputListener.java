/*
 * Checks an entered map size and either shows an invalid-dimensions message or resizes the
 * session's map.
 */
package com.elrefen.app.dialog;

import com.elvovex.lib.base.dialog.SizeInputHandler;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.Gui;

class MapSizeInputListener implements SizeInputHandler {

    final MapSizeAction action;

    MapSizeInputListener(MapSizeAction action) {
        this.action = action;
    }

    @Override
    public void applySize(int width, int height) {
        // The accepted range is 2 to 500 wide and 2 to 300 high, inclusive: 500 by 300 passes,
        // while 1 by 50 is rejected.
        if (width < 2 || height < 2 || width > 500 || height > 300) {
            Gui.showMessage(Messages.translate("InputedDimensionsAreInvalid[i18n]: Inputed dimensions are invalid."));
        } else {
            // resize map
            action.app.resize(width, height, false);
        }
    }

}
