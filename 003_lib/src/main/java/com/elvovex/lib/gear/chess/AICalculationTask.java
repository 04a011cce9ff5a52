/*
 * Runs one AI search for an AIMoveAction: it asks the current engine for a move on the position it
 * was given, applies that move to the record obtained by transferring the panel's game through
 * Game.SERIALIZER, and hands that record to ChessSave, whose AIMoveCallback later hands the move
 * back to the action.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.gear.chess.game.Game;
import com.elvovex.lib.gear.chess.game.Move;
import com.elvovex.lib.gear.chess.game.Position;
import com.elvovex.lib.gear.chess.save.ChessSave;
import com.elvovex.lib.gear.chess.game.search.EngineRegistry;
import com.elvovex.lib.gear.game.match.record.MoveRecord;

class AICalculationTask extends ScheduledWork {

  final Position position;
  final AIMoveAction owner;
  
  AICalculationTask(AIMoveAction owner, Position position) {
    this.owner = owner;
    this.position = position;
  }
  
  @Override
  public void run() {
    // calculate the needed move
    Log.debug("Chess AI Thread: Calculating...");
    // The same value is passed to findBestMove next to the difficulty index and is logged as the
    // delta.
    int extraMovesCalculated = 10;
    // The difficulty argument is the selected index of a dropdown whose entries are filled in
    // order from Depth 0, so index 4 is the entry labelled Depth 4.
    Move move = EngineRegistry.getCurrent().findBestMove(owner.owner.listener, position, owner.owner.difficultyChoice.getSelectedIndex(), extraMovesCalculated);
    Log.debug("Chess AI Thread: Calculated " + move + " for " + position.getSideToMove() + " (delta = " + extraMovesCalculated + ").");
    if (move != null) {
      
      MoveRecord game2 = (MoveRecord)MoveRecord.codec.transfer(owner.owner.game, Game.SERIALIZER);
      Game game3 = (Game) game2.getMatch();
      game3.makeMove(move);
      
      // save the move and update board after save is complete
      ChessSave.getInstance().createSave(new AIMoveCallback(this, move), game2);
    } else {
      // no move found
      Log.warn("Chess AI: couldn't find a move.");
      // With no move there is no save and no callback, so nothing will ever fill result; the flag
      // is cleared here directly so the next AIMoveAction update sees an idle state.
      synchronized (owner.lock) {
        owner.calculating = false;
      }
    }
  }

}
