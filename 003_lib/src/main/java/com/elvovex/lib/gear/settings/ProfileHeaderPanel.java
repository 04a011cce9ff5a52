/*
 * Text-and-icon view whose whole look comes from a style that a static helper builds once, at
 * construction, from the given surface. The helper derives every decoration from one
 * SeparatorPanel, either directly or through a centered scaled wrapper, so a change to the
 * separator changes all of them.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.ScaleWrapper;
import com.elvovex.lib.a.e.layout.HorizontalPlacement;
import com.elvovex.lib.a.e.layout.VerticalPlacement;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;

final class ProfileHeaderPanel extends TextIconView {

    ProfileHeaderPanel(Surface surface) {
        super(createLayout(surface));
    }

    /**
     * This helper runs inside the superclass constructor call, so it must stay static and may rely
     * only on the surface and the view factory singleton.
     */
    private static TextIconViewStyle createLayout(Surface surface) {
        // One separator instance is shared. Some slots color it directly, and the rest color the
        // centered scaled wrapper built around it.
        SeparatorPanel separator = new SeparatorPanel(surface, HorizontalPlacement.CENTER, VerticalPlacement.MIDDLE);
        ScaleWrapper scaled = GuiFactory.createCentered(separator);
        // After the two fonts and the alignment, the arguments repeat seven times as an int, an
        // offset and a decoration. The two groups with offset (0, 1) use a margin-wrapped scaled
        // decoration, and the last group uses a padded separator.
        return new TextIconViewStyle(
                Insets.none(),
                Point2.of(54, 56),
                Spacing.defaultValue(),
                ViewFactory.getInstance().getMusic(),
                ViewFactory.getInstance().getNormalFont(),
                ViewFactory.getInstance().getNormalFont(),
                TextAlignment.TEXT_R_VIEW_L,
                0xFF000000,
                Offset.of(0, 0),
                GuiFactory.createColored(separator, 0xFFE0E0E0),
                0xFF000000,
                Offset.of(0, 0),
                GuiFactory.createColored(separator, 0xFFE0E0E0),
                0xFF000000,
                Offset.of(0, 0),
                GuiFactory.createColored(scaled, 0xFFFFFFFF),
                0xFF000000,
                Offset.of(0, 0),
                GuiFactory.createColored(scaled, 0xFFFFFFFF),
                0xFF000000,
                Offset.of(0, 1),
                GuiFactory.createColored(GuiFactory.createMargin(scaled, 0, 0, 1, 0xFFFFFFFF), 0xFFFFFFFF),
                0xFF000000,
                Offset.of(0, 1),
                GuiFactory.createColored(GuiFactory.createMargin(scaled, 0, 0, 1, 0xFFFFFFFF), 0xFFFFFFFF),
                0xFF000000,
                Offset.of(0, 0),
                GuiFactory.createPadded(0xFF393939, GuiFactory.createColored(separator, 0xFFFFD800))
        );
    }

}
