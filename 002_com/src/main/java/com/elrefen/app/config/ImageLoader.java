package com.elrefen.app.config;

import com.elrefen.app.core.game.board.nation.ImageTarget;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Callback that loads an image and assigns it to an ImageTarget.
 *
 * Converts the received bitmap to a Pict in INT_SMOOTH format, sets it on the target slot, and marks the loading task as finished. On failure, reports the error to the owning ConfigLoader.
 */
class ImageLoader extends Callback {


    final ConfigLoader owner;

    final ImageTarget slot;

    ImageLoader(ConfigLoader owner, ImageTarget slot) {
        this.owner = owner;
        this.slot = slot;
    }

    @Override
    public void update(float a) {
        // NOOP
    }

    @Override
    public void succeed(Object value) {
        Bitmap image = (Bitmap)value;
        // No transparency cleanup or trimming is done; the bitmap is converted as delivered.
        slot.setImage(Picture2.fromImage(image, PictureFormat.INT_SMOOTH));
        // Only signalled after the slot holds the image.
        owner.finishTask();
    }

    @Override
    public void fail(Exception a) {
        // A failed image aborts the load through fail.
        owner.fail(a);
    }

}
