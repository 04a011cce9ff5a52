/*
 * Factory registered by ChessLoader under ChessViewBase.FACTORY, through its base class, that
 * returns a new ChessSettingsPanel for each request.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ChessNewViewFactory
extends ChessBaseFactory {
    final ChessLoader loader;

    ChessNewViewFactory(ChessLoader chessLoader) {
        this.loader = chessLoader;
    }

    @Override
    public ViewHandle create(ViewCache container) {
        return new ChessSettingsPanel();
    }
}
