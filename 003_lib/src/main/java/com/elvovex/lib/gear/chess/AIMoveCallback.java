/*
 * Completion callback for the save started by AICalculationTask; storing the move in the action's
 * result under its lock is what lets AIMoveAction.update play it.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.chess.game.Move;

class AIMoveCallback extends ThreadSafeVoidCallback {

  final Move move;
  final AICalculationTask owner;
  
  AIMoveCallback(AICalculationTask owner, Move move) {
    this.owner = owner;
    this.move = move;
  }
  
  @Override
  public void onSucceed() {
    // store result for later retrieval
    synchronized (owner.owner.lock) {
      owner.owner.result = move;
    }
  }
  
  @Override
  public void onFail(Exception ex) {
    Log.error(ex, "Chess: error saving game.");
    // A failed save is only logged, so the move is still handed on and played.
    onSucceed();
  }

}
