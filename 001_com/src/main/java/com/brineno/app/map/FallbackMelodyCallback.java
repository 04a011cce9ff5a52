/*
 * Passes the result of the fallback melody load to the first request's callback: a loaded
 * MusicAudioHandle goes to its succeed and an exception goes to its fail.
 */
package com.brineno.app.map;

import com.elvovex.lib.boot.base.media.audio.music.MusicAudioHandle;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Receives from asynchronous call the (fallback) melody to load.
 *
 */
class FallbackMelodyCallback extends Callback {

    final MelodyLoadCallback loader;

    FallbackMelodyCallback(MelodyLoadCallback loader) {
        this.loader = loader;
    }

    public void onLoaded(MusicAudioHandle stream) {
        loader.callback.succeed(stream);
    }

    @Override
    public void fail(Exception e) {
        // This goes to the outer callback and not to loader.fail, so a fallback that also fails
        // ends the request and does not start another fallback load.
        loader.callback.fail(e);
    }

    @Override
    public void succeed(Object result) {
        onLoaded((MusicAudioHandle) result);
    }
}
