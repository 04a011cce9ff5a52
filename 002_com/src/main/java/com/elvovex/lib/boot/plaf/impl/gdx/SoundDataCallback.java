/*
 * Receives the raw bytes for one sound load, writes them to a store file and hands off to
 * SoundFileTask, which turns the file into a playable sound. Data that WavFormat recognises gets
 * the extension wav and anything else gets mp3. A load error goes to the caller's callback and is
 * followed by game.finishLoad, which closes the load. Progress reports are ignored.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.core.audio.format.WavFormat;
import com.elvovex.lib.boot.core.store.SoundSource;
import com.elvovex.lib.boot.core.store.StoreFile;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.Transfer;

class SoundDataCallback implements Callback {
    final PlatformLibGDX game;
    final Callback callback;
    final Handle cache;
    final SoundSource source;

    SoundDataCallback(PlatformLibGDX game, Callback callback, Handle cache, SoundSource source) {
        this.game = game;
        this.callback = callback;
        this.cache = cache;
        this.source = source;
    }

    @Override
    public void accept(float progress) {
    }

    public void loadSoundData(byte[] data) {
        // Web builds stop here with a RuntimeException, before any file is written or finishLoad
        // is called.
        if(Gdx.app.getType() == ApplicationType.WebGL) {
            throw new RuntimeException("not supported yet for JavaScript: needs to be sent to server first!");
        } else {
            String extension = "mp3";
            if(WavFormat.matches(data)) {
                extension = "wav";
            }

            // The platform is asked for a file using only the extension string.
            StoreFile file = this.game.getFile(extension);
            Transfer.saveBytesAsync(new SoundFileTask(this, file), data, file);
        }
    }

    @Override
    public void accept(LocalizedException error) {
        this.callback.accept(error);
        this.game.finishLoad();
    }

    @Override
    public void accept(Object result) {
        // The result must be a byte array; any other type fails the cast.
        this.loadSoundData((byte[])result);
    }
}
