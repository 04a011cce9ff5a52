package com.elvovex.lib.gear.director;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.schedule.Completion;

/**
 * Maps completion fractions from the world update onto director.progress for tick(); a failure
 * still shows as complete.
 */
class ProgressListener implements Completion {
    final GameDirector director;

    ProgressListener(GameDirector director) {
        this.director = director;
    }

    @Override
    public void progress(float value) {
        // set progress for updating the UI
        director.progress = MathUtil.round(100 * value);
    }

    @Override
    public void done() {
        // set progress to complete
        director.progress = 100;
    }

    @Override
    public void fail(LocalizedException err) {
        // set progress to complete
        director.progress = 100;
    }
}
