package com.elrefen.app.config;

import com.elrefen.app.core.game.board.nation.ImageSlot;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.base.pict.filter.ImageFilter;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Loader callback that applies an optional image filter to a bitmap and stores the resulting image into an ImageSlot.
 *
 * <p>When the bitmap is received, the loader applies the filter (if present), converts the image to the app's Pict format and stores it into the slot, then notifies the ConfigLoader that the task is finished.</p>
 */
class SlotStoreLoader implements Callback<Bitmap> {


    final ConfigLoader owner;

    final ImageFilter filter;
    final ImageSlot slot;

    SlotStoreLoader(ConfigLoader owner, ImageFilter filter, ImageSlot slot) {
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
        // Optional filter applied in place; a null filter leaves the bitmap unchanged.
        if (filter != null) {
            filter.apply(b);
        }
        // Uses store rather than assign, the only difference from SlotAssignLoader.
        slot.store(Pict.fromBitmapFormat(b, PictFormat.INT_SMOOTH));
        owner.finishTask();
    }

    @Override
    public void accept(LocalizedException a) {
        // Only reports the error and leaves the task unfinished.
        owner.reportError("Error loading image: "+a);
    }

}
