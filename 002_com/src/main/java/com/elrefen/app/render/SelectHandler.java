/*
 * Turns a pick position into a map cell through the panel's selector and scrolls the panel there;
 * the cell row comes from both x and y.
 */
package com.elrefen.app.render;

import com.elvovex.lib.gear.ware.pick.PickEvent;
import com.elvovex.lib.gear.ware.pick.listener.PickAdapter;

class SelectHandler extends PickAdapter {

    final MapPanel view;

    SelectHandler(MapPanel view) {
        this.view = view;
    }

    @Override
    public void onPick(PickEvent e) {
        int cellX = view.selector.toCellX(e.getX());
        int cellY = view.selector.toCellY(e.getX(), e.getY());
        view.scrollToCell(cellX, cellY, true);
    }
}
