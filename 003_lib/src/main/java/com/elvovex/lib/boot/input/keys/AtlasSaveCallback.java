/*
 * Receives the result of one asynchronous atlas page write, logs it, and schedules the given
 * Worker (the export task) so that it continues with the next page.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.render.task.Worker;

/**
 * Subsequent event for atlas export.
 */
class AtlasSaveCallback extends VoidCallback {

    final ImageExportTask owner;
    final StoredResource file;
    final Worker callback;

    AtlasSaveCallback(ImageExportTask owner, StoredResource file, Worker callback) {
        this.owner = owner;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void succeed() {
        Log.debug("Atlas saved to " + file.getPath());
        // Success and failure both schedule the callback, so one failed write does not stop the
        // rest of the export.
        BootController.systemInfo.schedule(callback);
    }

    @Override
    public void fail(Exception e) {
        Log.error(e, "Error saving atlas.");
        BootController.systemInfo.schedule(callback);
    }
}
