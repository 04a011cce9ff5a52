/*
 * Plays a libGDX sound for the base sound class, remembering the id of the latest instance so its
 * volume can be changed later. Each call runs the render-thread check first and logs any throwable
 * instead of passing it on.
 */
package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.badlogic.gdx.audio.Sound;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.api.media.audio.sound.AbstractSound;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.math.MathUtil;

/**
 * A general sound player.
 */
public final class SoundPlayer extends AbstractSound {

  private Sound sound;
  /**
   * Set once a play succeeds and cleared by halt; volume updates are ignored while it is false.
   */
  private boolean started = false;
  private long soundId;

  public SoundPlayer(Handle name, Sound sound) {
    super(name);
    this.sound = sound;
  }

  /**
   * Plays the audio.
   */
  @Override
  protected void play(float volume, float pitch) {
    RenderThreadCheck.check();
    
    // A volume of zero or below plays nothing and leaves the previous id and flag unchanged.
    if (volume > 0.0f) {
      try {
        soundId = sound.play(MathUtil.pow(volume, 1.7f), pitch, 0.0f);
        started = true;
      } catch (Throwable e) {
        Log.error(e, "Error during audio operation.");
      }
    }
  }

  @Override
  protected void updateVolume(float volume) {
    RenderThreadCheck.check();
    
    if (started) {
      try {
        // Only the most recently started instance is adjusted, using the same 1.7 power curve as
        // play.
        sound.setVolume(soundId, MathUtil.pow(volume, 1.7f));
      } catch (Throwable e) {
        Log.error(e, "Error during audio operation.");
      }
    }
  }
  
  /**
   * Stops all instances of the sound.
   */
  @Override
  protected void halt() {
    RenderThreadCheck.check();
    
    try {
      sound.stop();
    } catch (Throwable e) {
      Log.error(e, "Error during audio operation.");
    }
    started = false;
  }
  
  /**
   * Releases the sound.
   */
  @Override
  protected void dispose() {
    RenderThreadCheck.check();
    
    try {
      sound.dispose();
    } catch (Throwable e) {
      Log.error(e, "Error during audio operation.");
    }
    
    sound = null;
  }
  
}
