/*
 * Builds the game screen: a controller around the resolved board view, a side panel resolved under
 * ChessViewBase.FACTORY, and a ChessBoardPanel to hold them. The layout starts with only a text
 * box; on its first update the panel schedules the load, and showGame replaces the text box with
 * the controller and panel.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

public class ChessGameView
extends ChessGameViewBase {
    WeightedLinearLayout board;
    ChessController chessController;
    ChessBoardController panel;

    public ChessGameView() {
        this(Environment.DEFAULT);
    }

    public ChessGameView(ViewCache container) {
        super(container);
        this.chessController = new ChessController((BoardViewBase)this.resolve(BoardViewBase.NO_OP_LISTENER));
        this.panel = new ChessBoardController((ChessViewBase)this.resolve(ChessViewBase.FACTORY));
        this.board = new ChessBoardPanel(this, getContext().getBorder(), Orientation.HORIZONTAL, 2);
        TextBox row = new TextBox(getContext().getSerializer());
        this.board.addWeighted(row);
    }

    @Override
    public Component getView() {
        return this.board;
    }
}
