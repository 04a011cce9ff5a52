/*
 * Aligned icon that draws a line along the top edge and another along the bottom edge of its area,
 * then paints the icon itself on top.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.display.decor.AlignedIcon;
import com.elvovex.lib.a.e.layout.HorizontalPlacement;
import com.elvovex.lib.a.e.layout.VerticalPlacement;

class SeparatorPanel extends AlignedIcon {

    SeparatorPanel(Surface surface, HorizontalPlacement horizontal, VerticalPlacement vertical) {
        super(surface, horizontal, vertical);
    }

    @Override
    public void draw(Painter g, int x, int y, int width, int height, long time) {
        g.drawLineColor(x, y, x + width, y, 0x30FFFFFF);
        // The bottom line uses y + height - 1 so that it stays inside the area; for example, y 10
        // and height 20 put the lines on rows 10 and 29.
        g.drawLineColor(x, y + height - 1, x + width, y + height - 1, 0x60000000);

        // Called last, so the icon paints over both lines.
        super.draw(g, x, y, width, height, time);
    }

}
