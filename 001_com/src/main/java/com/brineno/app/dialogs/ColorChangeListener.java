/*
 * Sets the nation editor's color chooser to the average color of each icon picked, so choosing an
 * icon also proposes a matching nation color.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.clipboard.ColorChooser;
import com.elvovex.lib.ui.control.picker.PictureListener;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.bitmap.Bitmap;

class ColorChangeListener implements PictureListener {

    final NationEditorDialog dialog;
    final ColorChooser colorChooser;
    
    ColorChangeListener(NationEditorDialog dialog, ColorChooser colorChooser) {
        this.dialog = dialog;
        this.colorChooser = colorChooser;
    }

    @Override
    public void onPictureSelected(Picture2 picture) {
        //change the nation color chooser
        colorChooser.setColor(averageColor(picture.getColor())); 
    }

    /**
     * The icon's color: the average of its visible pixels, opaque (white for an icon without
     * visible pixels).
     */
    static int averageColor(Bitmap bitmap) {
        // The sums are long so a large bitmap cannot overflow the per-channel totals.
        long red = 0, green = 0, blue = 0, count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int argb = bitmap.getArgb(x, y);
                // Pixels whose alpha is zero are skipped, so transparent backgrounds do not pull
                // the average toward black.
                if ((argb >>> 24) != 0) {
                    red += (argb >> 16) & 0xff;
                    green += (argb >> 8) & 0xff;
                    blue += argb & 0xff;
                    count++;
                }
            }
        }
        // An icon with no visible pixels would divide by zero below, so it returns opaque white
        // instead.
        if (count == 0) {
            return 0xffffffff;
        }
        // Example: two visible pixels with red 255 and 0 give red 127 after integer division;
        // alpha is always forced to 0xff.
        return 0xff000000 | ((int)(red / count) << 16) | ((int)(green / count) << 8) | (int)(blue / count);
    }
}
