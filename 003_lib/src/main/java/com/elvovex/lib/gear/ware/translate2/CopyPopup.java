/*
 * Gesture handler bound to one component; each gesture opens the copy menu for that component,
 * passing the gesture coordinates, which showCopyMenu adds to the component's absolute position.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.app.clipboard.GestureHandler;
import com.elvovex.lib.gui.container.Component;

class CopyPopup extends GestureHandler {

    CopyPopup(Component component) {
        super(component);
    }

    @Override
    protected void onGesture(Component comp, int gx, int gy) {
        CopyMenu.showCopyMenu(comp, gx, gy);
    }

}
