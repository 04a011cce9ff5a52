/*
 * The base for game delete view factories. It makes getKey final and always returns
 * GameDeleteBase.FACTORY, so every subclass registers under that one key.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Typed factory base for game delete views.
 * 
 */
public abstract class GameDeleteFactoryBase<T extends Painter> implements ViewFactory {

    @SuppressWarnings("unchecked")
	@Override
    public final ViewKey getKey() {
        return GameDeleteBase.FACTORY;
    }
}
