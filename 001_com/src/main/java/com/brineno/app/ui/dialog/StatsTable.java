package com.brineno.app.ui.dialog;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.boot.gfx.bitmap.file.ArchiveFile;
import com.elvovex.lib.gui.draw.image.ImageRegion;
import com.elvovex.lib.gui.layout.component.control.button.LabelButton;
import com.elvovex.lib.gui.layout.style.Stylesheet;
import com.elvovex.lib.gui.layout.style.property.Alignment;
import com.elvovex.lib.gui.layout.style.property.Gapping;
import com.elvovex.lib.gui.layout.style.property.MinimumSize;
import com.elvovex.lib.gui.layout.style.property.Padding;
import com.elvovex.lib.gui.layout.style.property.View;
import com.elvovex.lib.ui.widget.TextLabel;
import com.elvovex.lib.ui.widget.TextLabelStyle;

/**
 * Label button whose style slices its grid image into four equal frames.
 */
public class StatsTable extends LabelButton {

    public StatsTable() {
        this(null, null);
    }

    public StatsTable(Drawable icon) {
        this(null, icon);
    }

    public StatsTable(String title) {
        this(title, null);
    }

    public StatsTable(String title, Drawable icon) {
        super(new TextLabel(createGrid()), title, icon);
    }

    /**
     * The seven style slots take frames 0,0,1,1,2,2,3; the two frame-2 slots also shift the view
     * by (0,1).
     */
    private static TextLabelStyle createGrid() {
        // the image holds four equally wide frames side by side
        ArchiveFile gridDrawable = Music2.getStream10();
        // Integer division drops leftover pixels; a 101-wide image yields frames 25 wide.
        int w = gridDrawable.getWidth() / 4;
        int h = gridDrawable.getHeight();

        return new TextLabelStyle(
            Padding.of(4,4,4,4), MinimumSize.create(), Gapping.create(),
            Stylesheet.getInstance().getNormal(), Music2.getDialogPlayer(), Music2.getDialogPlayer(),
            Alignment.TEXT_L_VIEW_L,
            0xFF000000, View.of(0, 0), new ImageRegion(gridDrawable, 0*w, 0, w, h),
            0xFF000000, View.of(0, 0), new ImageRegion(gridDrawable, 0*w, 0, w, h),
            0xFF000000, View.of(0, 0), new ImageRegion(gridDrawable, 1*w, 0, w, h),
            0xFF000000, View.of(0, 0), new ImageRegion(gridDrawable, 1*w, 0, w, h),
            0xFF000000, View.of(0, 1), new ImageRegion(gridDrawable, 2*w, 0, w, h),
            0xFF000000, View.of(0, 1), new ImageRegion(gridDrawable, 2*w, 0, w, h),
            0xFF000000, View.of(0, 0), new ImageRegion(gridDrawable, 3*w, 0, w, h));
    }

}
