package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Worker;

/**
 * Polls the current track and moves to the next one once it stops playing.
 */
class BackgroundPollTask implements Worker {

  final BackgroundMusic player;
  private final int generation;

  BackgroundPollTask(BackgroundMusic player, int generation) {
    this.player = player;
    this.generation = generation;
  }

  @Override
  public long execute(long lastTime) {
    long nextRepeat = -1l;
    Music2 current = player.current;
    if ((player.state == PlaybackState.PLAY) && (current != null)) {
      // so far we haven't polled
      if (lastTime < 500l) {
        nextRepeat = 500l;
      } else if (lastTime < 1000l) {
        nextRepeat = 1000l;
      } else {
        if (current.isPlaying()) {
          // still playing, so advance the time
          // get our current generation
          int latest;
          synchronized (player.lock) {
            latest = player.generation;
          }

          // re-tick if this is the same sound
          if (generation == latest) {
            // Reschedules only for the latest generation; an older task ends here.
            nextRepeat = lastTime + (BootController.systemInfo.isFastPolling() ? 100 : 250);
          }
        } else if ((current == Music2.SILENT2) && (lastTime < 3000l)) {
          //check again in a few seconds
          nextRepeat = 3000l;
        } else {
          // play next only if loading is set
          if (player.acoustics != null) {
            // advance index
            player.index = (player.index + 1) % player.acoustics.length;

            // release prior sound
            try {
              current.release();
            } catch (Exception e) {
              Log.debug("Error releasing background music object.", e);
            }
            
            // clear current if done with current
            if (current == player.current) {
              player.current = null;
            }

            // load only if another sound track
            player.state = PlaybackState.IDLE;

            // load if we've got another track (or if looping is on)
            if ((player.index > 0) || (player.looping)) {
              player.play();
            }
          }
        }
      }
    }

    return nextRepeat;
  }

}
