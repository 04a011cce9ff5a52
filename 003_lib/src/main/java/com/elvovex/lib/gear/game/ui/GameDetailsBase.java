/*
 * An abstract view host for game details, resolved through the GameDetailsFactory key.
 * Implementations take a game manager through resolve, and room games, a plan handle and a
 * progress label through updateInfo.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.plan.PlanHandle;

public abstract class GameDetailsBase extends ViewHost {

    @SuppressWarnings("rawtypes")
    public static final ViewKey FACTORY = new GameDetailsFactory();

    protected GameDetailsBase(ViewCache cache) {
        super(cache);
    }

    public abstract void resolve(GameManager game);

    public abstract void updateInfo(RoomGames games, PlanHandle handle, String progressLabel);
}
