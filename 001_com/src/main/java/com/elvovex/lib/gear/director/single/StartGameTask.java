/*
 * Installs a saved game on the director in a scheduled task. Under lock2 it sets the human, active
 * game and deadline, then completes the callback.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.locale.clock.CalendarTime;

class StartGameTask extends ScheduledWork {

  final SinglePlayerDirector director;
  final GameInfo game;
  final Task callback;
  
  StartGameTask(SinglePlayerDirector manager, GameInfo game, Task callback) {
    this.director = manager;
    this.game = game;
    this.callback = callback;
  }

  @Override
  public void run() {
    synchronized (director.lock2) {
      director.human = game.getData().getConfig();
      director.activeGame = game;
      // If delayMillis is Long.MAX_VALUE this sum overflows, but getTimeout and ENTRY test for
      // MAX_VALUE before reading deadline.
      director.deadline = CalendarTime.now() + director.delayMillis;
    }
    callback.complete();
  }

}
