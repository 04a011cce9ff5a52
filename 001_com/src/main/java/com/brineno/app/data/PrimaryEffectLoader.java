/*
 * Receives the async load of a PieceEffect's primary Tune. On success it wraps the clip into
 * loaded, if the effect still has users and has no clip yet, and clears fallback. Otherwise it
 * releases the clip. On failure it logs the error and sets fallback, so resolve plays the built-in
 * sound instead of staying silent.
 */
package com.brineno.app.data;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.base.display.audio.background.Background;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.logging.Log;

class PrimaryEffectLoader extends Callback {
  
  final PieceEffect owner;
  
  PrimaryEffectLoader(PieceEffect owner) {
    this.owner = owner;
  }
  
  public void onLoaded(Background effect) {
    boolean use = false;
    synchronized (owner.lock) {
      if (owner.users > 0) {
        use = true;
      }
    }
    if (use) {
      if (owner.loaded == null) {
        owner.loaded = BootController.getPlaf().getFontData().wrapAudio(effect);
        owner.fallback = false;
      } else {
        effect.release();
        effect = null;
      }
    } else {
      // The users have already dropped to zero, so the clip is not kept.
      effect.release();
      effect = null;
    }
  }
  
  @Override
  public void fail(Exception e) {
    Log.debug(e, "Cannot load requested effect, using fallback instead.");
    owner.fallback = true;
  }

  @Override
  public void succeed(Object result) {
    onLoaded((Background)result);
  }
  
}
