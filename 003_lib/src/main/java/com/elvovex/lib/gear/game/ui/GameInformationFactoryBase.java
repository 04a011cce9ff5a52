/*
 * The base for game information view factories. Its final getKey always returns
 * GameInformationBase.FACTORY, so all subclasses share that key.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class GameInformationFactoryBase<T extends Painter> implements ViewFactory {
    @SuppressWarnings("unchecked")
    @Override
    public final ViewKey getKey() {
        return GameInformationBase.FACTORY;
    }
}
