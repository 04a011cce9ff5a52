package com.elrefen.app.config;

import com.elrefen.app.client.gui.board.aspect.model.LayerModel;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Loads an image (expected to be provided as a Bitmap) for a layer image asset and assigns it to a target LayerModel.
 * <p>
 * On success it converts the bitmap to a Pict in INT_SMOOTH format, sets the layer's layer image, assigns the layer index, and marks the related loading task as finished.
 */
class LayerImageLoader extends Callback {


    final ConfigLoader owner;

    final LayerModel layer;
    final int index;

    LayerImageLoader(ConfigLoader owner, LayerModel layer, int index) {
        this.owner = owner;
        this.layer = layer;
        this.index = index;
    }

    @Override
    public void update(float a) {
        // NOOP
    }

    @Override
    public void succeed(Object value) {
        Bitmap layerBitmap = (Bitmap)value;
        // Transparent pixels are cleared before conversion; no trim, so the image keeps its full
        // size.
        layerBitmap.clearTransparent();
        layer.setLayerImage(Picture2.fromImage(layerBitmap, PictureFormat.INT_SMOOTH));
        // The index is set after the image, both before the task is finished.
        layer.setLayerIndex(index);
        owner.finishTask();
    }

    @Override
    public void fail(Exception a) {
        // Failure aborts the load through fail.
        owner.fail(a);
    }

}
