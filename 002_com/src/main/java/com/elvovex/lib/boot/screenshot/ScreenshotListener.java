/*
 * Reports the outcome of an asynchronous screenshot save: Screenshots.saveScreenshot hands it to
 * Transfer.saveImageAsync, and it logs the file location on success or a warning with the
 * exception on failure.
 */
package com.elvovex.lib.boot.screenshot;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.core.file.Target;
import com.elvovex.lib.codec.LocalizedException;

final class ScreenshotListener implements Completion {

    final Target file;
    
    ScreenshotListener(Target file) {
        this.file = file;
    }
    
    /**
     * Progress updates are ignored; only completion or failure gets logged.
     */
    @Override
    public void progress(float progress) {
        // nothing
    }

    @Override
    public void done() {
        Log.info("Screenshot saved to " + this.file.location());
    }

    @Override
    public void fail(LocalizedException exception) {
        Log.warn("Error saving screenshot.", exception);
    }
}
