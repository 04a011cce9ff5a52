/*
 * Receives the result of one asynchronous texture write, logs it, and schedules the given Worker
 * (the export task) so that it continues with the next image.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.render.task.Worker;

/**
 * Subsequent event for image export.
 */
class ImageSaveCallback extends VoidCallback {
    
    final ImageExportTask owner;
    final StoredResource file;
    final Worker callback;

    ImageSaveCallback(ImageExportTask owner, StoredResource file, Worker callback) {
        this.owner = owner;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void succeed() {
        Log.debug("Image saved to " + file.getPath());
        // Success and failure both schedule the callback, so one failed image does not stop the
        // remaining textures and atlas pages.
        BootController.systemInfo.schedule(callback);
    }

    @Override
    public void fail(Exception e) {
        Log.error(e, "Error saving image.");
        BootController.systemInfo.schedule(callback);
    }
    
}
