package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.api.media.audio.music.AbstractMusic;
import com.elvovex.lib.boot.base.media.audio.music.MusicAudioHandle;
import com.elvovex.lib.boot.logging.Log;

/**
 * A music of the platform (as the content loader delivers it) seen as a Music2, so the music
 *   players can play, loop and stop it.
 */
public final class DeviceMusic extends BaseMusic {

  private final MusicAudioHandle music;

  private DeviceMusic(MusicAudioHandle music) {
    super(null);
    this.music = music;
  }

  /**
   * Turns the result of a music load into a Music2: a Music2 is passed on as it is, a null result
   *   as null, a silent platform music becomes Music2.SILENT2 and any other platform music is
   *   wrapped.
   */
  public static Music2 of(Object result) {
    if ((result == null) || (result instanceof Music2)) {
      return (Music2)result;
    } else if (result == MusicAudioHandle.SILENT) {
      return Music2.SILENT2;
    } else {
      return new DeviceMusic((MusicAudioHandle)result);
    }
  }

  @Override
  public void retain() {
    acquire();
  }

  @Override
  protected void onPlay() {
    if (music instanceof AbstractMusic) {
      ((AbstractMusic)music).play();
    } else {
      Log.warn("Music cannot be played: " + music);
    }
  }

  @Override
  protected void onLoop() {
    if (music instanceof AbstractMusic) {
      ((AbstractMusic)music).loop();
    } else {
      Log.warn("Music cannot be played: " + music);
    }
  }

  @Override
  protected boolean isDevicePlaying() {
    return music.isPlaying();
  }

  /**
   * The platform music has no pause: it stops either way.
   */
  @Override
  protected void applyLooping(boolean looping) {
    music.stop();
  }

  @Override
  protected void applyVolume(float volume) {
    music.setVolume(volume);
  }

  @Override
  protected void onRelease() {
    music.release();
  }

}
