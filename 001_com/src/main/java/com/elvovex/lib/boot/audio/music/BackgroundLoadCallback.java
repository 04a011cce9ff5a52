package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.audio.ManagedMusic;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

/**
 * Receives one loaded track and installs it only if its generation is still the latest and the
 * player is playing or stopped.
 */
class BackgroundLoadCallback extends ThreadSafeCallback {

  final BackgroundMusic player;
  final MusicLoader[] acoustics;
  final int generation;
  
  BackgroundLoadCallback(BackgroundMusic player, MusicLoader[] acoustics, int generation) {
    this.player = player;
    this.acoustics = acoustics;
    this.generation = generation;
  }
  
  public void onLoaded(Music2 music) {
    // ensure valid
    if (music == null) {
      // A null result takes the error path, which sets state back to IDLE.
      fail(new IoException("Error loading music object [" + acoustics[player.index] + "]."));
    } else {
      // get current generation
      int latest;
      synchronized (player.lock) {
        latest = player.generation;
      }

      // ensure same generation
      if (generation != latest) {
        // this is not the latest music being started, so release and exit
        music.release();
      } else if (player.state == PlaybackState.IDLE) {
        // since back to idle we're done
        music.release();
      } else if ((player.state != PlaybackState.PLAY) && (player.state != PlaybackState.STOP)) {
        // we are only playing while loading
        music.release();
      } else {
        // release current
        if (player.current != null) {
          // The previous track is released before being replaced, so at most one track stays
          // current.
          player.current.release();
        }
        
        // set to current
        if (player.manager != null) {
          music = ManagedMusic.wrap(player.manager, music); //apply audio manager
          player.current = music;
        } else {
          player.current = music;
        }

        // apply our volume
        music.setVolume(player.volume);

        // start playing if current
        if (player.state == PlaybackState.PLAY) {
          if (player.acoustics != null) {
            if (player.looping && (player.acoustics.length == 1)) {
              music.loop();
            } else {
              music.play();
            }
            
            // launch repeat task (or rather continue to repeat)
            BootController.systemInfo.schedule(new BackgroundPollTask(player, generation));

          }
        }
      }
    }
  }

  public void onFail(Exception error) {
    Log.warn("Error loading background music.", error);
    
    // get current generation
    int latest;
    synchronized (player.lock) {
      latest = player.generation;
    }

    // ensure same generation
    if (generation == latest) {
      if (player.state != null) {
        // Back to IDLE lets a later play() retry; disposed players stay null.
        player.state = PlaybackState.IDLE;
      }
    }
  }

  public void onSucceed(Object result) {
    onLoaded(DeviceMusic.of(result));
  }
  
}
