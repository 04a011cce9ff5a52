/*
 * The base for game details view factories. Its final getKey always returns
 * GameDetailsBase.FACTORY, which binds every subclass to that key.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class GameDetailsFactoryBase<T extends ViewHost> implements ViewFactory {

    @SuppressWarnings("unchecked")
    @Override
    public final ViewKey getKey() {
        return GameDetailsBase.FACTORY;
    }

}
