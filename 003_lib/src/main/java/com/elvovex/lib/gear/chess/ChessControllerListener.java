/*
 * Relays each move reported by the board to the controller's boardView handler, passing the four
 * ints unchanged; moves are dropped while that handler is null.
 */
package com.elvovex.lib.gear.chess;

class ChessControllerListener
implements MoveListener {
    final ChessController controller;

    ChessControllerListener(ChessController chessController) {
        this.controller = chessController;
    }

    @Override
    public void moveMade(int n, int n2, int n3, int n4) {
        if (this.controller.boardView != null) {
            this.controller.boardView.onMove(n, n2, n3, n4);
        }
    }
}
