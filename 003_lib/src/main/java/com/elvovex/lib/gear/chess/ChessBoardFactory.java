/*
 * Factory that builds each BoardView around the shared view holder that ChessLoader made from the
 * loaded image.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ChessBoardFactory
extends AbstractProvider {
    final ViewHolder gameView;
    final ChessLoader loader;

    ChessBoardFactory(ChessLoader chessLoader, ViewHolder viewHolder) {
        this.loader = chessLoader;
        this.gameView = viewHolder;
    }

    @Override
    public ViewHandle create(ViewCache container) {
        return new BoardView(this.gameView);
    }
}
