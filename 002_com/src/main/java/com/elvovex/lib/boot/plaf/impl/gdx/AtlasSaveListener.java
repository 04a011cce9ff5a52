/*
 * Completion for one atlas PNG save that keeps the export chain going. done logs the saved path
 * and fail logs a warning. Both schedule the callback on the platform, reached through the render
 * task's owner, so a failed page does not stop the remaining pages. Progress updates are ignored.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.elvovex.lib.boot.core.store.StoreFile;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.codec.LocalizedException;

class AtlasSaveListener implements Completion {
    final StoreFile atlasFile;
    final Worker callback;
    final AtlasRenderTask owner;

    AtlasSaveListener(AtlasRenderTask owner, StoreFile atlasFile, Worker callback) {
        this.owner = owner;
        this.atlasFile = atlasFile;
        this.callback = callback;
    }

    @Override
    public void progress(float progress) {
    }

    @Override
    public void done() {
        Log.info("Atlas saved to " + this.atlasFile.getPath());
        this.owner.owner.game.schedule(this.callback);
    }

    @Override
    public void fail(LocalizedException error) {
        Log.warn("Error saving atlas.", error);
        this.owner.owner.game.schedule(this.callback);
    }
}
