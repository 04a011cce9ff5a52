/*
 * Passes a melody load result on to the wrapped callback. When the load fails, it logs the
 * exception and requests one fixed fallback track instead. FallbackMelodyCallback sends that
 * track, or the fallback's own failure, back to the same wrapped callback, so the caller gets one
 * outcome in every case.
 */
package com.brineno.app.map;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.base.media.audio.music.MusicAudioHandle;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Receives from asynchronous call the melody to load.
 *
 */
class MelodyLoadCallback extends Callback {

    final Melody melody;
    final Callback callback;

    MelodyLoadCallback(Melody melody, Callback callback) {
        this.melody = melody;
        this.callback = callback;
    }

    public void onLoaded(MusicAudioHandle stream) {
        callback.succeed(stream);
    }

    @Override
    public void fail(Exception e) {
        // log the reason
        Log.debug(e, "Cannot obtain requested melody, using fallback instead.");

        // The fallback file name is resolved through the listener facade and loaded with the
        // catalog's default label; this instance is handed over so the fallback can reach
        // callback.
        BootController.contentLoader.loadMusic(new FallbackMelodyCallback(this), BootController.listenerFacade.resolve("scn_play_music_bg.mp3", true), BootController.resourceCatalog.getDefaultLabel());
    }

    @Override
    public void succeed(Object result) {
        onLoaded((MusicAudioHandle) result);
    }
}
