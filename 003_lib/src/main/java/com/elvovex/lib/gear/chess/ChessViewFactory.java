/*
 * View key for side-panel views; each createFactory call returns a new ChessViewProviderImpl tied
 * to this key.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ChessViewFactory extends ViewKey {
    public ChessBaseFactory create() {
        return new ChessViewProviderImpl(this);
    }

    @Override
    public ViewFactory createFactory() {
        return create();
    }
}
