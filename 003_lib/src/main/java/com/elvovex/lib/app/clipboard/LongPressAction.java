/*
 * Popup menu tied to a GestureHandler. Any scroll event whose gesture count is zero closes it, and
 * every other scroll event is ignored.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.buttons.Menu;
import com.elvovex.lib.ui.layout2.FrameBody;
import com.elvovex.lib.boot.input.Gesture;

class LongPressAction extends Menu {

    final GestureHandler owner;

    LongPressAction(GestureHandler owner, FrameBody body) {
        super(body);
        this.owner = owner;
    }

    @Override
    public void handleScroll(int kind, boolean down, float z, int x, int y, Gesture gesture) {
        if (gesture.getCount() == 0) close();
    }

}
