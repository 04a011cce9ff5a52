/*
 * Completes a sound load once its bytes are saved. The file is opened as a libGDX sound and
 * delivered as a RefCountedSound, which deletes the file when its last reference is released. Any
 * failure while opening delivers PlayableSound.SILENT instead, and a failed save delivers the
 * error. Both onDone and onFail end with game.finishLoad.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.core.audio.sound.PlayableSound;
import com.elvovex.lib.boot.core.store.StoreFile;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;
import com.elvovex.lib.boot.plaf.impl.gdx2.GdxFile;
import com.elvovex.lib.codec.LocalizedException;

class SoundFileTask extends ThreadSafeCompletion {
    final SoundDataCallback owner;
    final StoreFile soundFile;

    SoundFileTask(SoundDataCallback owner, StoreFile soundFile) {
        this.owner = owner;
        this.soundFile = soundFile;
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onDone() {
        try {
            if (AppHost.getInstance().getSettings().isDebug()) {
                Log.debug("Reading/FIX " + this.soundFile);
            }
            // The store file must be a GdxFile to supply a libGDX handle; a failed cast is caught
            // below like any other load error.
            Sound sound = Gdx.audio.newSound(((GdxFile)this.soundFile).getHandle());
            // Progress 1.0 is reported before the sound itself is delivered.
            this.owner.callback.accept(1.0F);
            RefCountedSound counted = new RefCountedSound(this, sound);
            this.owner.callback.accept(counted);
        } catch (Throwable error) {
            Log.warn("Error loading sound (using SILENT): " + this.owner.source, error);
            System.gc();
            this.owner.callback.accept(PlayableSound.SILENT);
        }

        this.owner.game.finishLoad();
    }

    @Override
    public void onFail(LocalizedException error) {
        this.owner.callback.accept(error);
        this.owner.game.finishLoad();
    }
}
