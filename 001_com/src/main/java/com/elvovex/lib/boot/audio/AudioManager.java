/*
 * Turns loaded sounds and music into wrappers tied to this manager, and holds the global volume
 * and mute flag that setMuted and setVolume push to each registered ScaledAudio entry through
 * applyVolume.
 */
package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.core.media.audio.sound.Sound;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.display.audio.ScaledAudio;

public class AudioManager {

  /**
   * Holds ScaledAudio entries, added on construction and removed on final release; guarded by
   * lock.
   */
  final ObjectList players = new ObjectList(4);
  final Object lock = new Object();
  
  boolean muted = false;
  float volume = 1f;
  
  ///////////////////////////// Interface /////////////////////////////
  
  public Callback wrapAudioCallback(Callback callback) {
    return new AudioCallbackAdapter(this, callback);
  }

  public Sound wrapSound(Sound sound) {
    // Null stays null and the shared SILENT instance is returned unwrapped, so the silent
    // singleton never gets a manager wrapper.
    if (sound == null) return null;
    if (sound == Sound.SILENT) {
      return sound;
    } else {
      return new ManagedSound(this, sound);
    }
  }

  public Callback wrapMusicCallback(Callback callback) {
    return new MusicCallbackAdapter(this, callback);
  }

  public Music2 wrapMusic(Music2 music) {
    if (music == null) return null;
    if (music == Music2.SILENT2) {
      return music;
    } else {
      return new ManagedMusic(this, music);
    }
  }
  
  ///////////////////////////// Volume Functions /////////////////////////////
  
  private void applyVolume() {
    // Held for the whole loop so entries can't be added or removed while iterating; null slots are
    // skipped.
    synchronized (lock) {
      for (int i = 0; i < players.size(); i++) {
        ScaledAudio player = (ScaledAudio)players.get(i);
        if (player != null) {
          player.applyVolume();
        }
      }
    }
  }
  
  public void setMuted(boolean muted) {
    this.muted = muted;
    applyVolume();
  }
  
  public float getVolume() {
    return volume;
  }
  
  public void setVolume(float volume) {
    // Clamps to the 0..1 range before storing, e.g. 1.5f becomes 1f and -0.2f becomes 0f.
    if (volume < 0f) {
      volume = 0f;
    } else if (volume > 1f) {
      volume = 1f;
    }
    this.volume = volume;
    applyVolume();
  }
  
}
