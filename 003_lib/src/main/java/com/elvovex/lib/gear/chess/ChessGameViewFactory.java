/*
 * View key for game views; each createFactory call returns a new ChessGameViewProvider tied to
 * this key.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ChessGameViewFactory
extends ViewKey {
    public ChessGameViewProviderBase create() {
        return new ChessGameViewProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return this.create();
    }
}
