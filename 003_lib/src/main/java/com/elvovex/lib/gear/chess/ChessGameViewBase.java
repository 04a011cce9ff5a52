/*
 * Abstract host for game views, with the shared key under which ChessApp resolves one and
 * ChessGameViewProviderBase registers.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ChessGameViewBase
extends ViewHost {
    public static final ViewKey FACTORY =
            new ChessGameViewFactory();

    protected ChessGameViewBase(ViewCache container) {
        super(container);
    }
}
