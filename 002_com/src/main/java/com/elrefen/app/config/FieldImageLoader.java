package com.elrefen.app.config;

import com.elrefen.app.client.gui.board.aspect.model.ImageField;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Callback that sets a loaded image on an ImageField and finishes the loading task when the image is ready.
 */
class FieldImageLoader implements Callback<Bitmap> {


    final ImageField imageField;
    final ConfigLoader owner;

    FieldImageLoader(ConfigLoader owner, ImageField imageField) {
        this.owner = owner;
        this.imageField = imageField;
    }

    @Override
    public void accept(float a) {
        // NOOP
    }

    @Override
    public void accept(Bitmap bitmap) {
        // No transparency handling; the bitmap is used as delivered.
        imageField.setImage(Pict.fromBitmapFormat(bitmap, PictFormat.INT_SMOOTH));

        owner.finishTask();
    }

    @Override
    public void accept(LocalizedException a) {
        // Errors are only reported: finishTask is never called on this path, so the task stays
        // open.
        owner.reportError("Error loading image: "+a);
    }

}
