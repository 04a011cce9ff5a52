/*
 * Handle adapter that sets the owning ZoomPanel's document zoom to a fixed 8 whenever the handle
 * starts.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ScaleAction extends HandleAdapter {

    final ZoomPanel owner;

    ScaleAction(final ZoomPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        owner.document.setZoom(8.0F);
    }
}
