/*
 * Reports how an animation save ended. On success it logs the saved file's path at info level; on
 * failure it logs a warning with the exception. Neither case retries.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.handle.StoredResource;

class SaveAnimationCallback extends VoidCallback {

    final StoredResource file;
    final GifSaveTask owner;
    
    SaveAnimationCallback(GifSaveTask owner, StoredResource file) {
        this.owner = owner;
        this.file = file;
    }
    
    @Override
    public void succeed() {
        Log.info("Animation saved to " + file.getPath());
    }
    
    @Override
    public void fail(Exception e) {
        Log.warn("Error saving animation.", e);
    }

}
