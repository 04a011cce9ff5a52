/*
 * Draws a 10-pixel-high strip of cells for the history selected in a ChronologicalHistoryView,
 * with the newest entry at the left and older ones to the right, coloured by whether each entry is
 * present and flagged. It asks for zero width so the parent decides the width, and it draws
 * nothing while view.selected is null.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.b.a.container.AbstractController;

class ActivityBar extends AbstractController {

    final ChronologicalHistoryView view;

    ActivityBar(ChronologicalHistoryView view) {
        this.view = view;
    }

    @Override
    public int getPreferredWidth() {
        return 0;
    }

    @Override
    public int getWidthAt(int height) {
        return 0;
    }

    @Override
    public int getPreferredHeight() {
        return 10;
    }

    @Override
    public int getHeightAt(int width) {
        return getPreferredHeight();
    }

    @Override
    public void render(Renderer r) {
        if (view.selected != null) {
            int width = getWidth();
            int height = getHeight();

            // background
            r.fillRect(0, 0, width, height, 0x40000000);

            // Each cell spans 10 pixels with 1 pixel of padding on each side, so 8 pixels are
            // filled; a width of 35 gives cells at 0, 10 and 20 and stops at 30 because 40 is not
            // below 35.
            int GRID = 2 + 8;
            int PADDING = 1;
            int offset = 0;
            // one cell per entry, walking back from the last one
            int index = view.selected.size() - 1;
            while (offset + GRID < width) {
                int color;
                if (index >= 0) {
                    if (view.selected.isPresent(index)) {
                        if (view.selected.isFlagged(index)) {
                            color = 0xFFFF3600;
                        } else {
                            color = 0xFFB0B0B0;
                        }
                    } else {
                        color = 0xFF404040;
                    }
                } else {
                    // Once index drops below zero, the remaining width is still filled with empty
                    // cells.
                    color = 0x40000000;
                }
                r.fillRect(PADDING + offset, PADDING, GRID - (PADDING*2), height - (PADDING*2), color);

                offset += GRID;
                index--;
            }
        }
    }

}
