/*
 * Group that, on each update, refreshes the panel's timed icon from the shared drawing controller
 * and then updates its children.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.Group;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class ChartLayout extends Group {

    final ChartPanel owner;

    ChartLayout(final ChartPanel owner, final Component... components) {
        super(components);
        this.owner = owner;
    }

    @Override
    public void update(final Clock clock) {
        // Runs before super.update so the children update against the current document and
        // position. setData must already have been called on the owner, because owner.data is read
        // here.
        owner.icon.setDelegate(owner.data.document());
        owner.icon.setDuration(owner.data.getAdjustedPosition());

        super.update(clock);
    }
}
