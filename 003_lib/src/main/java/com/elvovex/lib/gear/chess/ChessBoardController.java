/*
 * Wraps a ChessViewBase in a DelegatingView and forwards game attachment, the promotion choice and
 * the flip state to that view.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.chess.game.PieceType;
import com.elvovex.lib.gear.game.match.record.MoveRecord;

public class ChessBoardController extends DelegatingView {

  public ChessBoardController() {
    // Resolves the default view from ChessViewBase.FACTORY; the cast only holds if that factory
    // yields a ChessViewBase.
    this((ChessViewBase)DelegatingView.DEFAULT.resolve(ChessViewBase.FACTORY));
  }
  
  public ChessBoardController(ChessViewBase view) {
    this(view, null);
  }
  
  public ChessBoardController(ChessViewBase view, MoveRecord game) {
    super(view);

    // attach the game
    this.receiveEvent(game);
  }
  
  public ChessViewBase getBoard() {
    // Uses super.getContext because getContext is overridden below to call this method, and
    // calling the override here would recurse without end.
    return (ChessViewBase)super.getContext();
  }
  
  public void receiveEvent(MoveRecord game) {
    getBoard().setGame(game);
  }
  
  public PieceType getPromotion() {
    return getBoard().getState();
  }

  public boolean isFlipBoard() {
    return getBoard().isFinished();
  }
  
  @Override
  public ViewHost getContext() {
    return getBoard();
  }
  
}
