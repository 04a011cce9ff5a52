/*
 * Drives one libGDX music stream for the base music class: start plays once, loop plays repeating,
 * stop halts, and release disposes the stream and drops the reference. Each operation first runs
 * the render-thread check and then catches and logs any throwable, so failures from the audio back
 * end are not passed on to the caller.
 */
package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.badlogic.gdx.audio.Music;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.api.media.audio.music.AbstractMusic;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.math.MathUtil;

/**
 * A general music player.
 */
public final class MusicPlayer extends AbstractMusic {

  private Music music;

  public MusicPlayer(Handle name, Music music) {
    super(name);
    this.music = music;
  }

  /**
   * Starts playing once, without looping.
   */
  @Override
  protected void onStart() {
    RenderThreadCheck.check();
    
    try{
      music.setLooping(false);
      music.play();
    } catch (Throwable e) {
      Log.error(e, "Error during audio operation.");
    }
  }
  
  /**
   * Starts playing, repeating from the start at the end.
   */
  @Override
  protected void onLoop() {
    RenderThreadCheck.check();
    
    try{
      music.setLooping(true);
      music.play();
    } catch (Throwable e) {
      Log.error(e, "Error during audio operation.");
    }
  }
  
  /**
   * Reports false both when the stream is idle and when querying it fails.
   */
  @Override
  protected boolean isPlayingNow() {
    RenderThreadCheck.check();
    
    try {
      return music.isPlaying();
    } catch (Throwable e) {
      Log.error(e, "Error during audio operation.");
    }
    
    return false;
  }
  
  /**
   * Update the volume.
   */
  @Override
  protected void applyVolume(float volume) {
    // Raises the volume to the power 1.7 before passing it on, so quiet settings fall off faster;
    // e.g. 0.5 becomes about 0.31, while 0 and 1 stay the same.
    RenderThreadCheck.check();
    
    try {
      music.setVolume(MathUtil.pow(volume, 1.7f));
    } catch (Throwable e) {
      Log.error(e, "Error during audio operation.");
    }
  }
  
  /**
   * Stops the music.
   */
  @Override
  protected void onStop() {
    RenderThreadCheck.check();
    
    try {
      music.stop();
    } catch (Throwable e) {
      Log.error(e, "Error during audio operation.");
    }
  }
  
  /**
   * Release any used resources.
   */
  @Override
  protected void onRelease() {
    RenderThreadCheck.check();
    
    try {
      music.dispose();
    } catch (Throwable e) {
      Log.error(e, "Error during audio operation.");
    }
    
    music = null;
  }
}
