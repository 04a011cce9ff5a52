package com.elrefen.app.config;

import com.elrefen.app.client.gui.board.aspect.model.LayerModel;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.draw.SubBitmap;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Loads a bitmap, trims fully transparent margins, and assigns it (converted to INT_SMOOTH) as the alternate image of a LayerModel with an adjusted offset.
 */
class AnchoredImageLoaderAlt implements Callback<Bitmap> {
    final ConfigLoader owner;

    final int offsetX;
    final int offsetY;
    final LayerModel layer;

    AnchoredImageLoaderAlt(ConfigLoader owner, int offsetX, int offsetY, LayerModel layer) {
        this.owner = owner;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.layer = layer;
    }

    @Override
    public void accept(float a) {
        // NOOP
    }

    @Override
    public void accept(Bitmap bitmap) {
        // handle transparent background
        int x = offsetX;
        int y = offsetY;
        // Clearing transparency first makes trim ignore pixels that are transparent only by alpha.
        bitmap.clearTransparent();

        // find subarea
        SubBitmap trim = bitmap.trim();
        // A null trim keeps the full bitmap at the configured offsets.
        if (trim != null) {
            bitmap = trim;
            x += trim.findLeftMargin();
            // Y is shifted by the top margin.
            y += trim.findTopMargin();
        }
        // Same as AnchoredImageLoader but writes the alt position and alt image.
        layer.setAltX(x);
        layer.setAltY(y);
        layer.setAltImage(Pict.fromBitmapFormat(bitmap, PictFormat.INT_SMOOTH));
        owner.finishTask();
    }

    @Override
    public void accept(LocalizedException a) {
        // Failure aborts the load through fail.
        owner.fail(a);
    }

}
