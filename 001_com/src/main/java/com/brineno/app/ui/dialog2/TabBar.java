/*
 * A tab bar whose look comes from the stream-04 sheet, which is split into five equal columns.
 * Each column supplies one nine-patch to the tab area parameters.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.layout.tab.TabAreaParams;
import com.elvovex.lib.layout.tab.TabArea;
import com.elvovex.lib.scroll.RadioGroup;

public class TabBar extends RadioGroup {

    /**
     * count sets the number of tabs, and Dialog passes 6.
     */
    public TabBar(final int count) {
        super(new TabArea(createLayout()), count);
    }

    private static TabAreaParams createLayout() {
        ScaleSettings s4 = Music2.getStream04();
        // Integer division, so any leftover width is left out. For example, a sheet 253 wide gives
        // an offset of 50, and its last 3 columns of pixels are not used.
        int offset = s4.getWidth() / 5;
        int y = s4.getHeight();
        // w and h both slice horizontally, at 22 and 29 from a column's left edge. tw and th slice
        // vertically, at 22 and 25.
        int w = 22;
        int h = 29;
        int tw = 22;
        // Each column k gives horizontal cuts k*offset, +22, +29 and (k+1)*offset. With offset 50,
        // column 2 gives 100, 122, 129 and 150. Vertically it always spans 0, 22, 25 and the full
        // height. The first four patches each come with their own offset and colour, and only the
        // third has a nonzero offset, (0,2). The fifth uses the shorter form without the two
        // flags.
        int th = 25;

        // build the settings
        return new TabAreaParams(0, 0, 0, 0, 1,
            Insets.of(3,3,11,3),
            Point2.of(140,38),
            Spacing.of(3),
            ViewFactory.getInstance().getEffects(),
            Music2.getInputPlayer(), TextEffects.create(), TextEffects.create(), TextAlignment.TEXT_L_VIEW_L, -16777216,

            Offset.of(0,0),
            new NinePatchAxisTiled(s4, 0*offset, 0*offset+w, 0*offset+h, 1*offset, 0, tw, th, y, true, true),
            -16777216,

            Offset.of(0,0),
            new NinePatchAxisTiled(s4, 1*offset, 1*offset+w, 1*offset+h, 2*offset, 0, tw, th, y, true, true),
            -16777216,

            Offset.of(0,2),
            new NinePatchAxisTiled(s4, 2*offset, 2*offset+w, 2*offset+h, 3*offset, 0, tw, th, y, true, true),
            -986896,

            Offset.of(0,0),
            new NinePatchAxisTiled(s4, 3*offset, 3*offset+w, 3*offset+h, 4*offset, 0, tw, th, y, true, true),

            new NinePatchAxisTiled(s4, 4*offset, 4*offset+w, 4*offset+h, 5*offset, 0, tw, th, y)
        );
    }

}
