/*
 * Surface with no size of its own that draws a translucent white box with an outline inside
 * whatever rectangle it is given. CheckBoxWidget tints it for each button background.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.bitmap.AbstractSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

class CheckBoxRenderer extends AbstractSurface {

    final CheckBoxWidget owner;

    CheckBoxRenderer(final CheckBoxWidget owner) {
        super();
        this.owner = owner;
    }

    /**
     * Width, height and both strides are zero because this surface has no pixels and draws
     * procedurally.
     */
    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getRowStride(int row) {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public int getColumnStride(int column) {
        return 0;
    }

    @Override
    public void draw(Painter painter, int x, int y, int width, int height, long time) {
        // Insets the box by one pixel per side, so a 28 by 28 rectangle at 0,0 becomes 26 by 26 at
        // 1,1. The outline uses the painter's current colour.
        x += 1;
        y += 1;
        width -= 2;
        height -= 2;

        painter.fillRect(x, y, width, height, 0x70FFFFFF);
        painter.strokeRect(x, y, width, height);
    }

    /**
     * Holds no resources, so retain and release do nothing.
     */
    @Override
    public void retain() {
    }

    @Override
    public void release() {
    }
}
