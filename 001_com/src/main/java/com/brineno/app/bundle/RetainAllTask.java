package com.brineno.app.bundle;

import com.brineno.app.music.Music2;
import com.elvovex.lib.gear.daemon.ShowMode;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.world2.Region;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;

/**
 * Gives menu music to the title, menu, game and event images and to every region image.
 */
class RetainAllTask extends ScheduledWork {
    final PartLoader loader;
    RetainAllTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            // Each fixed image is fetched again for recycle, so all four must be present or the
            // rest of the task is skipped.
            loader.header.getConfig().getTopBlock().handle(Music2.getMenuMusic());
            if (loader.cached) loader.header.getConfig().getTopBlock().recycle();

            loader.header.getConfig().getRightBlock().handle(Music2.getMenuMusic());
            if (loader.cached) loader.header.getConfig().getRightBlock().recycle();

            loader.header.getConfig().getBottomBlock().handle(Music2.getMenuMusic());
            if (loader.cached) loader.header.getConfig().getBottomBlock().recycle();

            loader.header.getConfig().getLeftBlock().handle(Music2.getMenuMusic());
            if (loader.cached) loader.header.getConfig().getLeftBlock().recycle();

            for (int i = 0; i<loader.header.getConfig().getTileCount(); i++) {
                Region region = loader.header.getConfig().getTileType(i);
                Picture2[] images = loader.header.getConfig().getTileImages(region);
                for (int k = 0; k<images.length; k++) { 
                    // Coastal regions' images are handled only when the render mode is not NONE (as
                    // MapImage.applyTiles); with no settings at all, they are always handled.
                    if (!region.isCoastal() || BrineNoApp.getSettings()==null || (BrineNoApp.getSettings().getCallback().getDefaults() != ShowMode.NONE)) {
                        images[k].handle(Music2.getMenuMusic());
                    }
                    // Recycle runs even when the music was skipped for a coastal region.
                    if (loader.cached) images[k].recycle();
                }
                Picture2[] altImages = loader.header.getConfig().getTileImagesOrOverlay(region, true);
                // The alternate set is only handled when it differs from the main set, so the same
                // array is never processed twice.
                if (altImages!=images && altImages!=null) {
                    for (int k = 0; k<altImages.length; k++) { 
                        if (!region.isCoastal() || BrineNoApp.getSettings()==null || (BrineNoApp.getSettings().getCallback().getDefaults() != ShowMode.NONE)) {
                            altImages[k].handle(Music2.getMenuMusic());
                        }
                        if (loader.cached) altImages[k].recycle();
                    }
                }
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
