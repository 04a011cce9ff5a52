/*
 * Receives a sound's raw bytes through the Callback interface and turns them into playable music.
 * accept(Object) hands the byte array to decode, which saves it to a temporary file and leaves
 * SoundLoadTask2 to finish once the write completes. An error delivered to this loader goes
 * straight to the caller's callback, followed by finishLoad.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.audio.header.OffsetHeaderMatcher;
import com.elvovex.lib.boot.app.file.FileNode;
import com.elvovex.lib.boot.app.file.Resource;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.Transfer;

class SoundLoader implements Callback {

    final PlatformLibGDX owner;
    final Callback callback;
    final Handle context;
    final Resource source;

    SoundLoader(PlatformLibGDX owner, Callback callback, Handle context, Resource source) {
        this.owner = owner;
        this.callback = callback;
        this.context = context;
        this.source = source;
    }

    @Override
    public void accept(float progress) {
    }

    public void decode(byte[] bytes) {
        if (Gdx.app.getType() == Application.ApplicationType.WebGL) {
            // not supported yet
            throw new RuntimeException("not supported yet for JavaScript: needs to be sent to server first!");
        }

        // A header match on the bytes selects a .wav temporary file, and every other input is
        // saved as .mp3.
        String extension = OffsetHeaderMatcher.matches(bytes) ? "wav" : "mp3";
        FileNode file = owner.createTempFile(extension);
        Transfer.saveBytesAsync(new SoundLoadTask2(this, file), bytes, file);
    }

    @Override
    public void accept(LocalizedException e) {
        callback.accept(e);
        owner.finishLoad();  // finished loading!
    }

    @Override
    public void accept(Object data) {
        // Data that is not a byte array fails this cast with a ClassCastException.
        byte[] bytes = (byte[])data;
        decode(bytes);
    }

}
