/*
 * Shows a Work's picture image in a zoomable scroll view inside a titled dialog, optionally with
 * an outline around every region of the atlas. setWare stores the Work by reference together with
 * the outline flag, and it must run before paint, which reads both. Outlines are drawn on a copy
 * of the image, and that copy is what the dialog displays.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.Group;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.ScrollView2;
import com.elvovex.lib.ui.layout.ZoomView;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.ReferencedImage;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.gear.ware.draw.Work;

public class TextureAtlasEditor extends TextureAtlasWare {
    /**
     * Held by reference rather than copied, so each paint uses the caller's picture as it is at
     * that moment.
     */
    private Work ware;
    private boolean outlined;

    public TextureAtlasEditor() {
        this(Environment.DEFAULT);
    }

    public TextureAtlasEditor(ViewCache b) {
        super(b);
    }

    @Override
    public void paint(Widget target, int rule, int regulator) {
        // Starts from the picture's own bitmap; only the outlined branch swaps in a copy.
        Bitmap image = this.ware.getPicture().getImage();
        if (this.outlined) {
            // draw a red frame around every region on a copy of the atlas
            Bitmap copy = image.copy();
            // With zero cells the loop does nothing, and the unmarked copy is shown.
            for (int i = 0; i < this.ware.getPicture().getCellCount(); i++) {
                Placement cell = this.ware.getPicture().getCell(i);
                // the regions are packed 1 pixel apart (MovieFrame.packFrames): the frame is drawn
                // in that gap
                int lineWidth = 1;
                // The rectangle grows by the gap on every side. Example: a region at (10,10) of
                // 32x32 gives (9,9) of 34x34.
                copy.drawRect(cell.getX0() - lineWidth, cell.getY0() - lineWidth, cell.getWidth() + lineWidth + lineWidth,
                        cell.getHeight() + lineWidth + lineWidth, -65536);
            }
            image = copy;
        }
        Group group = new Group(UiFactory.newIconLabel(GuiFactory.createDefault()),
                UiFactory.newIconLabel(new ReferencedImage(image, ScaleMode.PIXELY)));
        ScrollView2 ScrollView2 = new ScrollView2(getContext().getTimer(), new ZoomView(getContext().getScreen(),
                group, 1.0F, 0.1F, 8.0F));
        ScrollView2.setEdgeScroll(false);
        ScrollView2.setDragEnabled(false);
        Button panel = new Button(getContext().getLayoutMetrics());
        panel.setTitle(Messages.translate("TextureAtlas[i18n]: Texture Atlas"));
        // The width is min(screen width - 40, image width clamped to 200..1000) and the height is
        // min(screen height - 110, max(520, image height)); a 1500x300 atlas on a 1280x720 screen
        // gives 1000 by 520.
        panel.setLabel(UiFactory.newGrid(ScrollView2,
                            MathUtil.min(UiFactory.getCurrent().getWidth() - 40,
                                    MathUtil.clamp(image.getWidth(), 200, 1000)),
                            MathUtil.min(UiFactory.getCurrent().getHeight() - 110, MathUtil.max(520, image.getHeight()))));

        target.draw(panel);
    }

    @Override
    public void setWare(Work workspace, boolean showOutlines) {
        this.ware = workspace;
        this.outlined = showOutlines;
    }
}
