/*
 * Playable sound backed by the temporary file that SoundFileTask wrote. Every playback and volume
 * call goes to a SoundPlayer built on the libGDX sound and the loader's cache. A reference count
 * decides when the file is deleted, and it starts at 1 for the caller that receives the sound.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.badlogic.gdx.audio.Sound;
import com.elvovex.lib.boot.core.audio.sound.PlayableSound;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.plaf.impl.gdx2.SoundPlayer;
import com.elvovex.lib.codec.LocalizedException;

class RefCountedSound implements PlayableSound {
    final SoundFileTask owner;
    final Sound sound;
    private int refCount;
    private PlayableSound delegate;

    RefCountedSound(SoundFileTask owner, Sound sound) {
        this.owner = owner;
        this.sound = sound;
        this.delegate = new SoundPlayer(owner.owner.cache, sound);
        this.refCount = 1;
    }

    @Override
    public float getVolume() {
        return this.delegate.getVolume();
    }

    @Override
    public void setVolume(float volume) {
        this.delegate.setVolume(volume);
    }

    @Override
    public void play() {
        this.delegate.play();
    }

    @Override
    public void setPan(float pan) {
        this.delegate.setPan(pan);
    }

    @Override
    public void pause() {
        this.delegate.pause();
    }

    @Override
    public void resume() {
        this.delegate.resume();
    }

    @Override
    public void acquire() {
        ++this.refCount;
        this.delegate.acquire();
    }

    /** Deletes the sound file once the last reference has been released. */
    @Override
    public void release() {
        this.delegate.release();
        // The delegate is released before the count drops. For example, construction gives 1, one
        // acquire makes 2, and two releases reach 0, which deletes the file. A failed delete is
        // logged only at debug level. Further releases push the count below 0 without deleting
        // again.
        --this.refCount;
        if(this.refCount == 0) {
            try {
                this.owner.soundFile.delete();
            } catch (LocalizedException error) {
                Log.debug("Error deleting file \"" + this.owner.soundFile + "\".", error);
            }
        }

    }
}
