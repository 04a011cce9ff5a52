package com.elvovex.lib.font.bitmap;

import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.codec.Holder;
import com.elvovex.lib.codec.LocalizedException;

/**
 * The callback receives a Float while loading, a LocalizedException on failure, or the finished
 * BitmapFont.
 */
final class RenderTask extends ThreadSafeVoidCallback {

    final Callback renderer;
    final Holder text;
    final Holder position;

    RenderTask(Callback renderer, Holder text, Holder position) {
        this.renderer = renderer;
        this.text = text;
        this.position = position;
    }

    @Override
    public void onProgress(float progress) {
        renderer.accept(progress);
    }

    /**
     * Font creation is handed to the scheduler instead of running on the thread that reports
     * completion.
     */
    @Override
    public void onDone() {
        // create the font in a scheduled task
        AppHost.getScheduler().schedule(new RenderAction(this));
    }

    @Override
    public void onFail(LocalizedException error) {
        renderer.accept(error);
    }

}
