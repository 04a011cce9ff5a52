/*
 * Forwards every zoom change to the sink together with the owner camera's current centre, so zoom
 * and position always arrive together.
 */
package com.elrefen.app.render;

import com.elvovex.lib.a.b.a.a.a.layout.ZoomListener;

class ZoomHandler implements ZoomListener {

    final MapPanel owner;
    final ViewportSink target;

    ZoomHandler(MapPanel owner, ViewportSink target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onZoomChanged(float z) {
        this.target.setPosition(z, this.owner.camera.getCenterX(), this.owner.camera.getCenterY());
    }
}
