/*
 * Handle whose view is a TextIconView styled from one shared image cut into four frames. Every
 * constructor funnels into the two-argument one, passing null for a missing title or icon, and the
 * style is rebuilt from the image on each construction.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;

public class StatsTable extends Handle {

    public StatsTable() {
        this(null, null);
    }

    public StatsTable(Surface icon) {
        this(null, icon);
    }

    public StatsTable(String title) {
        this(title, null);
    }

    public StatsTable(String title, Surface icon) {
        super(new TextIconView(createGrid()), title, icon);
    }

    private static TextIconViewStyle createGrid() {
        // the image holds four equally wide frames side by side
        ScaleSettings gridDrawable = Music2.getStream10();
        // Integer division: a 100-pixel-wide image gives frames 25 wide starting at x 0, 25, 50
        // and 75; any remainder pixels on the right are never used.
        int w = gridDrawable.getWidth() / 4;
        int h = gridDrawable.getHeight();

        // Seven state slots share the four frames: the first two use frame 0, the next two frame
        // 1, two more frame 2 with offset (0, 1), and the last frame 3, all with the same text
        // color and 4-unit insets.
        return new TextIconViewStyle(
            Insets.of(4,4,4,4), Point2.defaultPoint(), Spacing.defaultValue(),
            ViewFactory.getInstance().getMusic(), Music2.getDialogPlayer(), Music2.getDialogPlayer(),
            TextAlignment.TEXT_L_VIEW_L,
            0xFF000000, Offset.of(0, 0), new TiledImage(gridDrawable, 0*w, 0, w, h),
            0xFF000000, Offset.of(0, 0), new TiledImage(gridDrawable, 0*w, 0, w, h),
            0xFF000000, Offset.of(0, 0), new TiledImage(gridDrawable, 1*w, 0, w, h),
            0xFF000000, Offset.of(0, 0), new TiledImage(gridDrawable, 1*w, 0, w, h),
            0xFF000000, Offset.of(0, 1), new TiledImage(gridDrawable, 2*w, 0, w, h),
            0xFF000000, Offset.of(0, 1), new TiledImage(gridDrawable, 2*w, 0, w, h),
            0xFF000000, Offset.of(0, 0), new TiledImage(gridDrawable, 3*w, 0, w, h));
    }

}
