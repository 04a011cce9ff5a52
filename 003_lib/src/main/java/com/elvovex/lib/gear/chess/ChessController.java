/*
 * Wraps a board view as a delegating view and forwards a move record and display options to it.
 * Constructing it installs a listener that relays board moves to the boardView handler when one is
 * set, then pushes the given record, possibly null, into the view.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.chess.game.PieceType;
import com.elvovex.lib.gear.game.match.record.MoveRecord;

public class ChessController
extends DelegatingView {
    MoveHandler boardView;

    public ChessController() {
        this((BoardViewBase)DEFAULT.resolve(BoardViewBase.NO_OP_LISTENER));
    }

    public ChessController(BoardViewBase boardViewBase) {
        this(boardViewBase, null);
    }

    public ChessController(BoardViewBase boardViewBase, MoveRecord sesh) {
        super(boardViewBase);
        boardViewBase.setListener(new ChessControllerListener(this));
        this.receiveEvent(sesh);
    }

    public BoardViewBase getView() {
        return (BoardViewBase)super.getContext();
    }

    public void receiveEvent(MoveRecord sesh) {
        this.getView().setSession(sesh);
    }

    public void setState(PieceType state) {
        this.getView().setPieceStyle(state);
    }

    /**
     * Sets the view's flipped state; ChessBoardPanel passes the panel's flip option here.
     */
    public void setShowHints(boolean hints) {
        this.getView().setFlipped(hints);
    }

    @Override
    public ViewHost getContext() {
        return this.getView();
    }
}
