/*
 * Default factory behind ChessViewBase.FACTORY; create delegates to createView, which returns a
 * new ChessSettingsPanel for each request.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ChessViewProviderImpl extends ChessBaseFactory {

    final ChessViewFactory factory;

    ChessViewProviderImpl(ChessViewFactory factory) {
        this.factory = factory;
    }

    public ChessViewBase createView(ViewCache container) {
        return new ChessSettingsPanel();
    }

    @Override
    public ViewHandle create(ViewCache container) {
        return createView(container);
    }
}
