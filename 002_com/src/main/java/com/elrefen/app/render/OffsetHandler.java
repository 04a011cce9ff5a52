/*
 * Takes the two integers entered in the pair dialog and applies them to the owner's renderer: the
 * first as zoom, the second as vertical offset.
 */
package com.elrefen.app.render;

import com.elvovex.lib.ui.dialog.PairInputListener;

class OffsetHandler implements PairInputListener {

    final MapController2 owner;

    OffsetHandler(MapController2 owner) {
        this.owner = owner;
    }

    @Override
    public void onInput(int w, int x) {
        this.owner.renderer.setZoom(w);
        this.owner.renderer.setOffsetY(x);
    }
}
