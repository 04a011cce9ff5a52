/*
 * Default factory behind ChessGameViewBase.FACTORY, building a ChessGameView on the cache it
 * receives; create delegates to createGameView, so overriding that method changes what this
 * factory produces.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ChessGameViewProvider
extends ChessGameViewProviderBase {
    final ChessGameViewFactory factory;

    ChessGameViewProvider(ChessGameViewFactory chessGameViewFactory) {
        this.factory = chessGameViewFactory;
    }

    public ChessGameViewBase createGameView(ViewCache container) {
        return new ChessGameView(container);
    }

    @Override
    public ViewHandle create(ViewCache container) {
        return this.createGameView(container);
    }
}
