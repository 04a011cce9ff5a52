package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.io.base.SimpleCallback;
import com.elvovex.lib.locale.time.Clock;

/**
 * Applies the found saved game on the app context, then signals the callback.
 */
class StartGameTask extends DelayedAction {

  final SinglePlayerDirector director;
  final GameInfo game;
  final SimpleCallback callback;
  
  StartGameTask(SinglePlayerDirector manager, GameInfo game, SimpleCallback callback) {
    this.director = manager;
    this.game = game;
    this.callback = callback;
  }

  @Override
  public void run() {
    // activeGame and deadline are set under the lock here, unlike the direct path in startGame.
    synchronized (director.lock2) {
      director.human = game.getData().getHuman();
      director.activeGame = game;
      director.deadline = Clock.millis() + director.delayMillis;
    }
    callback.onDone();
  }

}
