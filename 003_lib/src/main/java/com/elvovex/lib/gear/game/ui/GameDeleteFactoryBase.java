package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * Typed factory base for game delete views.
 * 
 */
public abstract class GameDeleteFactoryBase<T extends Painter> implements ViewFactory<GameDeleteBase, T> {

    /**
     * Pins the key of every delete provider to GameDeleteBase.FACTORY. The double cast changes the
     * raw key to the caller's type parameter.
     */
    @SuppressWarnings("unchecked")
	@Override
    public final ViewType<T> getKey() {
        return (ViewType<T>) (ViewType<? extends Painter>) GameDeleteBase.FACTORY;
    }
}
