/*
 * Drives the computer side of a chess game from the UI update loop in two phases guarded by lock.
 * When idle, and the game is READY and the side to move belongs to a player without info, it
 * records the board's Zobrist hash, marks itself calculating and schedules an AICalculationTask at
 * minimum priority. Later updates poll result, which AIMoveCallback fills in. The move is played
 * only if the hash, status and player check still hold, and calculating is cleared either way.
 */
package com.elvovex.lib.gear.chess;


import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Priority;
import com.elvovex.lib.gear.chess.game.Game;
import com.elvovex.lib.gear.chess.game.Move;
import com.elvovex.lib.gear.chess.game.GameStatus;
import com.elvovex.lib.gear.chess.game.Player;
import com.elvovex.lib.gear.chess.game.Position;
import com.elvovex.lib.gear.chess.game.search.ZobristHash;

class AIMoveAction extends Handle {

  /**
   * Guards calculating, pendingBoardId and result, which AICalculationTask and AIMoveCallback also
   * write.
   */
  final Object lock = new Object();
  boolean calculating;
  private long pendingBoardId;
  Move result;

  final ChessSettingsPanel owner;
  
  AIMoveAction(ChessSettingsPanel owner, HandleView service, CharSequence text) {
    super(service, text);
    this.owner = owner;
  }
  
  @Override
  public void update(Clock clock) {
    Game game = (Game) owner.game.getMatch();
    Position board = game.getBoard();
    
    Player player = game.getPlayer(board.getSideToMove());
    boolean isCalculating;
    synchronized (lock) {
      isCalculating = calculating;
    }
    if (isCalculating) {
      // is it done calculating?
      long finishedBoardId;
      Move finishedResult;
      synchronized (lock) {
        finishedBoardId = pendingBoardId;
        finishedResult = result;
      }
      // A null result means the search or its save has not finished yet, so calculating stays set
      // and this update does nothing more.
      if (finishedResult != null) {
        // only do the move if board still in same configuration!
        if (finishedBoardId == ZobristHash.hash(board) && game.getStatus() == GameStatus.READY && !player.hasInfo()) {
          try {
            game.makeMove(finishedResult);
          } catch (Exception ex) {
            Alerts.showError(ex);
          }
        } else {
          Log.info("Chess AI: board configuration changed.");
        }
        
        synchronized (lock) {
          calculating = false;
        }
      }
    } else {
      // run the search AI in the background
      if (game.getStatus() == GameStatus.READY && !player.hasInfo()) {
        long boardId = ZobristHash.hash(board);
        synchronized (lock) {
          calculating = true;
          pendingBoardId = boardId;
          result = null;
        }
        // The search works on the Position returned by this serializer copy, not on board itself.
        Position copyOfBoard = (Position) Position.serializer.copy(board);
        BootController.systemInfo.execute(new AICalculationTask(this, copyOfBoard), Priority.MIN);
      }
    }
    super.update(clock);
  }
  
}
