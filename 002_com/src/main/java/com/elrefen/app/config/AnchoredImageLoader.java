package com.elrefen.app.config;

import com.elrefen.app.client.gui.board.aspect.model.LayerModel;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.draw.SubBitmap;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Loads an image, trims fully transparent margins, and assigns it to a layer's primary image.
 * <p>
 * After loading, the image is converted to a Pict in INT_SMOOTH format, the layer's X and Y are adjusted by trimmed margins, and the layer's primary image, X, and Y are updated; marks the loading task completed on success or reports an error on failure.
 */
class AnchoredImageLoader implements Callback<Bitmap> {


    final ConfigLoader owner;

    final int offsetX;
    final int offsetY;
    final LayerModel layer;

    AnchoredImageLoader(ConfigLoader owner, int offsetX, int offsetY, LayerModel layer) {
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
        // Transparent pixels are cleared before trimming, so trim sees only truly empty margins.
        bitmap.clearTransparent();

        // find subarea
        SubBitmap trim = bitmap.trim();
        // A null trim keeps the untrimmed bitmap and the configured offsets.
        if (trim != null) {
            bitmap = trim;
            x += trim.findLeftMargin();
            // Y is shifted by the top margin, as in the other trimming loaders.
            y += trim.findTopMargin();
        }
        layer.setX(x);
        layer.setY(y);
        // Position is set before the image so the layer never holds the new image at stale
        // coordinates.
        layer.setImage(Pict.fromBitmapFormat(bitmap, PictFormat.INT_SMOOTH));
        owner.finishTask();
    }

    @Override
    public void accept(LocalizedException a) {
        // Failure aborts the load through fail.
        owner.fail(a);
    }

}
