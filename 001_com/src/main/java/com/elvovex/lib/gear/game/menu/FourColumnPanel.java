package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.core.gfx.image.SubImage;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.advice.IconTextView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.core.ui.style.param.Alignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.core.ui.style.param.MinimumSize;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.core.ui.widget.control.button.Button;

/**
 * A button whose look is cut from four equal columns of the given texture.
 */
final class FourColumnPanel extends Button {

    FourColumnPanel(ScaleSettings archive, Surface drawable) {
        super(new IconTextView(createLayout(archive)), drawable);
    }

    /**
     * The texture is split into four equal columns; each state pair reuses a column, so columns 0,
     * 1 and 2 each serve two states and column 3 one.
     */
    private static TextIconViewStyle createLayout(ScaleSettings skin) {
        // Integer division: a texture 402 wide gives columns of 100, and the last 2 pixels are
        // never shown.
        final int width = skin.getWidth() / 4;
        final int height = skin.getHeight();

        // The minimum size equals one column, so the label never shrinks below the cut image.
        return new TextIconViewStyle(
                Insets.of(15, 15, 9, 15),  // padding
                MinimumSize.of(width, height),  // minimum size
                Spacing.none(),   // no spacing
                ViewFactory.getDefault().getFont(),
                ViewFactory.getDefault().getTextColor(),
                ViewFactory.getDefault().getTextColor(),
                Alignment.TEXT_L_VIEW_L,
                -16777216, Offset.of(0, 0),
                new SubImage(skin, 0 * width, 0, width, height),
                -16777216, Offset.of(0, 0),
                new SubImage(skin, 0 * width, 0, width, height),
                -16777216, Offset.of(0, 0),
                new SubImage(skin, 1 * width, 0, width, height),
                -16777216, Offset.of(0, 0),
                new SubImage(skin, 1 * width, 0, width, height),
                -16777216, Offset.of(0, 0),
                new SubImage(skin, 2 * width, 0, width, height),
                -16777216, Offset.of(0, 0),
                new SubImage(skin, 2 * width, 0, width, height),
                -16777216, Offset.of(0, 0),
                new SubImage(skin, 3 * width, 0, width, height));
    }

}
