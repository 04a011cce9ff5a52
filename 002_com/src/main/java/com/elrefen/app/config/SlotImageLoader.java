/*
 * Converts each delivered bitmap into an INT_SMOOTH Pict, optionally running the filter over it
 * first, and sets it as the holder's overlay before telling the ConfigLoader the task is finished;
 * a load failure is reported to the ConfigLoader as an error message instead.
 */
package com.elrefen.app.config;

import com.elrefen.app.core.game.board.nation.ImageHolder;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.base.pict.filter.ImageFilter;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Callback responsible for applying a bitmap (optionally filtered) to an ImageHolder's overlay and finishing the loading task.
 */
class SlotImageLoader implements Callback<Bitmap> {


    final ConfigLoader owner;

    final ImageFilter filter;
    final ImageHolder slot;

    SlotImageLoader(ConfigLoader owner, ImageFilter filter, ImageHolder slot) {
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
        // The filter changes the bitmap in place before conversion, so the overlay shows the
        // filtered pixels; a null filter leaves the image as loaded.
        if (filter != null) {
            filter.apply(b);
        }
        slot.setOverlay(Pict.fromBitmapFormat(b, PictFormat.INT_SMOOTH));
        owner.finishTask();
    }

    @Override
    public void accept(LocalizedException a) {
        owner.reportError("Error loading image: "+a);
    }

}
