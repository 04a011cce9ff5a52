/*
 * Builds a button view whose style cuts the skin texture into four equal columns of full height,
 * with one column as the minimum size. The style's seven images come in pairs from columns 0, 1
 * and 2, with the last alone from column 3; every text color and offset is the same. Column width
 * comes from integer division, so leftover pixels go unused.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.app.ui.dropdown.Handle;

/**
 * A button whose look is cut from four equal columns of the given texture.
 */
final class FourColumnPanel extends Handle {

    FourColumnPanel(ScaleSettings archive, Surface drawable) {
        super(new TextIconView(createLayout(archive)), drawable);
    }

    private static TextIconViewStyle createLayout(ScaleSettings skin) {
        // Example: a 402 wide skin gives columns 100 wide at x 0, 100, 200 and 300, leaving the
        // last 2 pixels unused.
        final int width = skin.getWidth() / 4;
        final int height = skin.getHeight();

        return new TextIconViewStyle(
                Insets.of(15, 15, 9, 15),  // padding
                Point2.of(width, height),  // minimum size
                Spacing.defaultValue(),   // no spacing
                ViewFactory.getInstance().getMusic(),
                ViewFactory.getInstance().getNormalFont(),
                ViewFactory.getInstance().getNormalFont(),
                TextAlignment.TEXT_L_VIEW_L,
                -16777216, Offset.of(0, 0),
                new TiledImage(skin, 0 * width, 0, width, height),
                -16777216, Offset.of(0, 0),
                new TiledImage(skin, 0 * width, 0, width, height),
                -16777216, Offset.of(0, 0),
                new TiledImage(skin, 1 * width, 0, width, height),
                -16777216, Offset.of(0, 0),
                new TiledImage(skin, 1 * width, 0, width, height),
                -16777216, Offset.of(0, 0),
                new TiledImage(skin, 2 * width, 0, width, height),
                -16777216, Offset.of(0, 0),
                new TiledImage(skin, 2 * width, 0, width, height),
                -16777216, Offset.of(0, 0),
                new TiledImage(skin, 3 * width, 0, width, height));
    }

}
