package com.brineno.app.map;

import com.elvovex.lib.boot.base.asset.Assets;
import com.elvovex.lib.boot.base.asset.AudioLoader;
import com.elvovex.lib.boot.base.media.audio.music.Music;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Receives from asynchronous call the melody to load.
 *
 */
class MelodyLoadCallback extends Callback {

    final Melody melody;
    final Callback callback;

    /**
     * callback is the final receiver: it gets the music on success, or the fallback's outcome on
     * failure.
     */
    MelodyLoadCallback(Melody melody, Callback callback) {
        this.melody = melody;
        this.callback = callback;
    }

    public void onLoaded(Music stream) {
        callback.onResult(stream);
    }

    @Override
    public void fail(Exception e) {
        // log the reason
        Log.debug(e, "Cannot obtain requested melody, using fallback instead.");

        // On failure, the bundled background track is loaded instead; its own success or error is
        // passed on to the original callback through FallbackMelodyCallback.
        AudioLoader.loadMusic(new FallbackMelodyCallback(this), Assets.path("scn_play_music_bg.mp3"));
    }

    @Override
    public void succeed(Object result) {
        // The result of a music load is expected to be a Music, otherwise the cast throws.
        onLoaded((Music) result);
    }
}
