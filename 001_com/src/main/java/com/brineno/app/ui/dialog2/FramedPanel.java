/*
 * Builds a titled text box around a component, framed by nine tiles cut from the stream-08 sheet,
 * with the title drawn in the event-player text style.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.layout.tab.ToastTextView;
import com.elvovex.lib.layout.tab.ToastTextSpec;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.TextBox;

public class FramedPanel extends TextBox {

    /**
     * Passes a null title, so the frame has no title text.
     */
    public FramedPanel(Component component) {
        this(null, component);
    }

    public FramedPanel(CharSequence title, Component component) {
        // The layout is built by the static createLayout, because it is needed before the instance
        // exists.
        super(new ToastTextView(createLayout()), title, component);
    }

    private static ToastTextSpec createLayout() {
        ScaleSettings s8 = Music2.getStream08();

        // The tiles follow a 3-by-3 grid in row order, with source columns starting at x 0, 20 and
        // 27 and rows at y 0, 20 and 27. Corners are 20-by-20, the middle tile is 7-by-7, and edge
        // pieces are 9 or 20 wide and 20 or 9 high. The title has insets 22, 22, 0, 0 and spacing
        // 3.
        return new ToastTextSpec(
                Insets.of(8, 7, 19, 7),
                Point2.defaultPoint(),
                new TiledImage(s8, 0,0, 20,20),
                new TiledImage(s8, 20,0, 9,20),
                new TiledImage(s8, 27,0, 20,20),
                new TiledImage(s8, 0,20, 20,9),
                new TiledImage(s8, 20,20, 7,7),
                new TiledImage(s8, 27,20, 20,9),
                new TiledImage(s8, 0,27, 20,20),
                new TiledImage(s8, 20,27, 9,20),
                new TiledImage(s8, 27,27, 20,20),
                Music2.getEventPlayer(), -3092272, KerningMode.POPULAR,
                Insets.of(22, 22, 0, 0),
                Spacing.of(3)
        );
    }

}
