/*
 * Receives the asynchronously loaded alternate clip for a PieceEffect. It stores the wrapped clip
 * in loadedAlternate only when the effect still has users and holds no alternate yet; otherwise it
 * releases the clip. A failed load is only logged, so resolve keeps using the primary clip.
 */
package com.brineno.app.data;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.base.display.audio.background.Background;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.logging.Log;

class AlternateEffectLoader extends Callback {
  
  final PieceEffect owner;
  
  AlternateEffectLoader(PieceEffect owner) {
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
      if (owner.loadedAlternate == null) {
        owner.loadedAlternate = BootController.getPlaf().getFontData().wrapAudio(effect);
      } else {
        // A result that arrives after an alternate is already stored is released, so the effect
        // holds one wrapped copy.
        effect.release();
        effect = null;
      }
    } else {
      effect.release();
      effect = null;
    }
  }
  
  @Override
  public void fail(Exception e) {
    Log.debug(e, "Cannot load requested alternate effect.");
  }

  @Override
  public void succeed(Object result) {
    onLoaded((Background)result);
  }
  
}
