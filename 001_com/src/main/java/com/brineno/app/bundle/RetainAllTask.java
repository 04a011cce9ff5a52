package com.brineno.app.bundle;

import com.brineno.app.game.music.GameMusic;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.world2.Region;
import com.elvovex.lib.core.image.Picture;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.logging.Log;

/**
 * Gives menu music to the title, menu, game and event images and to every region image.
 */
class RetainAllTask extends DelayedAction {
    final PartLoader loader;
    RetainAllTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            // Each fixed image is fetched again for dispose, so all four must be present or the
            // rest of the task is skipped.
            loader.header.assets().titleImage().setMusic(GameMusic.getMenuMusic());
            if (loader.cached) loader.header.assets().titleImage().dispose();

            loader.header.assets().menuImage().setMusic(GameMusic.getMenuMusic());
            if (loader.cached) loader.header.assets().menuImage().dispose();

            loader.header.assets().gameImage().setMusic(GameMusic.getMenuMusic());
            if (loader.cached) loader.header.assets().gameImage().dispose();

            loader.header.assets().eventImage().setMusic(GameMusic.getMenuMusic());
            if (loader.cached) loader.header.assets().eventImage().dispose();

            for (int i = 0; i<loader.header.assets().regionCount(); i++) {
                Region region = loader.header.assets().region(i);
                Picture[] images = loader.header.assets().imagesFor(region);
                for (int k = 0; k<images.length; k++) { 
                    // Coastal regions get music only when sound is on; with no settings at all,
                    // music is always set.
                    if (!region.isCoastal() || BrineNoApp.getSettings()==null || ((Settings)BrineNoApp.getSettings().release()).getSoundSettings().isOn()) {
                        images[k].setMusic(GameMusic.getMenuMusic());
                    }
                    // Dispose runs even when the music was skipped for a coastal region.
                    if (loader.cached) images[k].dispose();
                }
                Picture[] altImages = loader.header.assets().imagesFor(region, true);
                // The alternate set is only handled when it differs from the main set, so the same
                // array is never processed twice.
                if (altImages!=images && altImages!=null) {
                    for (int k = 0; k<altImages.length; k++) { 
                        if (!region.isCoastal() || BrineNoApp.getSettings()==null || ((Settings)BrineNoApp.getSettings().release()).getSoundSettings().isOn()) {
                            altImages[k].setMusic(GameMusic.getMenuMusic());
                        }
                        if (loader.cached) altImages[k].dispose();
                    }
                }
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
