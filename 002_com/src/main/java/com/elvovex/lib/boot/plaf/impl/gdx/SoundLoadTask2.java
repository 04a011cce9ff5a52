/*
 * Completion for the asynchronous save of decoded sound bytes into a temporary file. When the
 * write finishes, onDone opens that file as libGDX Music and hands it to the parent loader's
 * callback; onFail passes the save error on instead. Each path ends with the owner's finishLoad,
 * after the callback has been notified.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.audio.music.MusicAudio;
import com.elvovex.lib.boot.app.file.FileNode;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;
import com.elvovex.lib.boot.plaf.impl.gdx2.GdxFile;
import com.elvovex.lib.codec.LocalizedException;

class SoundLoadTask2 extends ThreadSafeCompletion {

    final FileNode source;
    final SoundLoader parent;

    SoundLoadTask2(SoundLoader parent, FileNode source) {
        this.parent = parent;
        this.source = source;
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onDone() {
        try {
            if (AppHost.instance().config().isDebug()) {
                Log.debug("Reading/FIX " + source);
            }
            // Reads the temporary file this task was given, not the parent's original resource;
            // the parent's source appears only in the warning below.
            Music music = Gdx.audio.newMusic(((GdxFile)source).getHandle());
            parent.callback.accept(1f);  // we always assume it worked fine...
            parent.callback.accept(new DecodedMusicPlayer(this, music));
        } catch (Throwable t) {
            Log.warn("Error loading sound (using SILENT): " + parent.source, t);
            System.gc();
            parent.callback.accept(MusicAudio.SILENT2);
        }

        // done after the callback was notified
        parent.owner.finishLoad();
    }

    @Override
    public void onFail(LocalizedException exception) {
        parent.callback.accept(exception);
        parent.owner.finishLoad();  // finished loading!
    }

}
