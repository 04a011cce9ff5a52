package com.elrefen.app.config;

import com.elrefen.app.core.game.board.nation.ImageHolder;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.base.pict.filter.ImageFilter;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Loads an image (optionally filtered) and assigns it as the image of an ImageHolder, then signals task completion.
 *
 * <p>If the callback receives a LocalizedException instead of an image, the loader reports the error to the ConfigLoader owner.</p>
 */
class HolderImageLoader implements Callback<Bitmap> {


    final ConfigLoader owner;

    final ImageFilter filter;
    final ImageHolder holder;

    HolderImageLoader(ConfigLoader owner, ImageFilter filter, ImageHolder holder) {
        this.owner = owner;
        this.filter = filter;
        this.holder = holder;

    }

    @Override
    public void accept(float a) {
        // NOOP
    }

    @Override
    public void accept(Bitmap b) {
        // The filter is optional and changes the bitmap in place before conversion.
        if (filter != null) {
            filter.apply(b);
        }
        // The image goes to setImage; SlotImageLoader uses the same holder type but writes
        // setOverlay.
        holder.setImage(Pict.fromBitmapFormat(b, PictFormat.INT_SMOOTH));
        owner.finishTask();
    }

    @Override
    public void accept(LocalizedException a) {
        // Only reports the error; the task is not finished on failure.
        owner.reportError("Error loading image: "+a);
    }

}
