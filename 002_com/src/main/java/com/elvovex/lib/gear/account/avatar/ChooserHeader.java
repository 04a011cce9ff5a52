/*
 * Paints the chooser's background frame and title behind the header's padded content, reading
 * frame, labelFont and title from the chooser on every paint; super.paint runs last so the
 * children draw on top.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.base.graphics.text.Placement;
import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.base.ui.toolkit.display.surface.content.Content;
import com.elvovex.lib.boot.platform.graphics.DoubleBuffer;

class ChooserHeader extends PaddedLayout {

    final AvatarChooser chooser;

    ChooserHeader(AvatarChooser chooser, Content bottom) {
        super(bottom);
        this.chooser = chooser;
    }

    @Override
    public void paint(DoubleBuffer graphic) {
        int left = -60;
        int top = 0;
        int width = getWidth();
        int height = getHeight();
        // The frame starts 60 left of the header and spans to its right edge, since width - left
        // is width + 60.
        chooser.frame.draw(graphic, left, top, width - left, height + 8); // extra for bottom!
        // The title's y is 14 minus half the font height rounded up; e.g. height 11 gives y = 8.
        chooser.labelFont.draw(graphic, chooser.title, -25000, Placement.POPULAR_OPPOSITE, Placement.POPULAR, left + 20, 14 - (chooser.labelFont.getHeight() + 1) / 2, 37, 30);

        super.paint(graphic);
    }

}
