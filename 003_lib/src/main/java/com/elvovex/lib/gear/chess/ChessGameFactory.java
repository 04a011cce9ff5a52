/*
 * Factory registered by ChessLoader that returns a new ChessGameView built with its no-argument
 * constructor, so on Environment.DEFAULT.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ChessGameFactory
extends ChessGameViewProviderBase {
    final ChessLoader loader;

    ChessGameFactory(ChessLoader chessLoader) {
        this.loader = chessLoader;
    }

    @Override
    public ViewHandle create(ViewCache container) {
        return new ChessGameView();
    }
}
