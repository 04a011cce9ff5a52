package com.elrefen.app.config;

import com.elrefen.app.core.game.board.nation.ImageSlot;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.base.pict.filter.ImageFilter;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Receives a bitmap (optionally applying a filter) and assigns it as an image to an ImageSlot, then notifies the loader that the image has been attached.
 */
class SlotAssignLoader implements Callback<Bitmap> {


    final ConfigLoader owner;

    final ImageFilter filter;
    final ImageSlot slot;

    SlotAssignLoader(ConfigLoader owner, ImageFilter filter, ImageSlot slot) {
        this.owner = owner;
        this.filter = filter;
        this.slot = slot;
    }

    @Override
    public void accept(float a) {
        // NOOP
    }

    @Override
    public void accept(Bitmap b) {
        // The filter changes the bitmap in place, so it must run before conversion.
        if (filter != null) {
            filter.apply(b);
        }
        // Uses assign; SlotStoreLoader writes the same slot type through store.
        slot.assign(Pict.fromBitmapFormat(b, PictFormat.INT_SMOOTH));
        owner.finishTask();
    }

    @Override
    public void accept(LocalizedException a) {
        // Only reports the error; the task is not finished on failure.
        owner.reportError("Error loading image: "+a);
    }

}
