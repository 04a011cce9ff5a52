/*
 * Horizontal strip that draws a vertical separator line at x 30, inset 8 pixels from the top and
 * bottom.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class RelationSpacer extends WeightedLinearLayout {
    final ProvinceCommandPanel owner;

    RelationSpacer(ProvinceCommandPanel owner, int height) {
        super(Orientation.HORIZONTAL, height);
        this.owner = owner;
    }

    @Override
    public void render(Renderer g) {
        // vertical separator line
        final int DISTANCE = 30;
        // Drawn before super.render, so the children paint over the line.
        g.drawLineColor(DISTANCE, 8.0F, DISTANCE, getHeight() - 8, -1);
        super.render(g);
    }
}
