package com.brineno.app.bundle;

import com.brineno.app.music.Music2;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;

/**
 * Retains one title image chosen by index and gives it the title music.
 */
class RetainItemTask extends ScheduledWork {
    final int index;
    final PartLoader loader;
    RetainItemTask(PartLoader loader, int part) {
        this.loader = loader;
        this.index = part;
    }
    @Override
    public void run() {
        try {
            Picture2 image = loader.header.getConfig().getBlocks()[index];
            image.handle(Music2.getTitleMusic());
            // When the loader is cached the image's encoded data is dropped right after it is set up.
            if (loader.cached) image.recycle();
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            // Only the latest failure is kept in slot zero, so an earlier error from a sibling
            // task can be overwritten.
            loader.errors[0] = ex;
        }
    }
}
