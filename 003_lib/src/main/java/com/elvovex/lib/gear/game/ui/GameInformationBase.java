/*
 * An abstract painter for the game information view, registered under GameInformationFactory.
 * Implementations receive the game through resolve, which GameDialog calls from setGame.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.game.GameManager;

public abstract class GameInformationBase extends Painter {

    @SuppressWarnings("rawtypes")
    public static final ViewKey FACTORY = new GameInformationFactory();

    protected GameInformationBase(ViewCache cache) {
        super(cache);
    }

    public abstract void resolve(GameManager game);
}
