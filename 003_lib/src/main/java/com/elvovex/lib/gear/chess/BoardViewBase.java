/*
 * Abstract board component on top of ViewHost that fixes the setters a board takes from its owner:
 * a move listener, the game session, the pawn promotion piece and the flip flag.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.gear.chess.game.PieceType;
import com.elvovex.lib.gear.game.match.record.MoveRecord;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Base for the board UI component.
 */
public abstract class BoardViewBase extends ViewHost {

  /**
   * Shared BoardPainterFactory key, created once when the class loads.
   */
  public static final ViewKey NO_OP_LISTENER = new BoardPainterFactory();

  protected BoardViewBase(ViewCache viewCache) {
    super(viewCache);
  }

	public abstract void setListener(MoveListener listener);
	
	public abstract void setSession(MoveRecord session);

	public abstract void setPieceStyle(PieceType pieceStyle);
	
	/**
	 * Flips the board view.
	 */
	public abstract void setFlipped(boolean flipped);

}
