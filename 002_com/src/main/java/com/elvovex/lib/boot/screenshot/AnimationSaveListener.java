/*
 * Reports the outcome of saving a recorded GIF: Transfer.saveBytesAsync calls it back, and it logs
 * the recorder's target location on success or a warning with the exception on failure.
 */
package com.elvovex.lib.boot.screenshot;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.codec.LocalizedException;

class AnimationSaveListener implements Completion {

    /**
     * Kept so done() can read the target file through the recorder.
     */
    final GifRecorder recorder;
    
    AnimationSaveListener(GifRecorder recorder) {
        this.recorder = recorder;
    }
    
    @Override
    public void progress(float progress) {
        // nothing
    }

    @Override
    public void done() {
        Log.info("Animation saved to " + this.recorder.file.location());
    }

    @Override
    public void fail(LocalizedException exception) {
        Log.warn("Error saving animation.", exception);
    }
}
