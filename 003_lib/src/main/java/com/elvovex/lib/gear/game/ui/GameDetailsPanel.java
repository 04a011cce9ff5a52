/*
 * A delegating view that wraps a GameDetailsBase and forwards game and info updates to it. The
 * no-argument constructor resolves the default details view by its factory key. The two-argument
 * form resolves the game at once unless it is null.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.plan.PlanHandle;

public class GameDetailsPanel extends DelegatingView {

    @SuppressWarnings("unchecked")
    public GameDetailsPanel(){
        this((GameDetailsBase) DelegatingView.DEFAULT.resolve(GameDetailsBase.FACTORY));
    }

    public GameDetailsPanel(GameDetailsBase detailsBase) {
        this(detailsBase, null);
    }

    public GameDetailsPanel(GameDetailsBase detailsBase, GameManager game) {
        super(detailsBase);
        if (game != null) {
            setGame(game);
        }
    }

    public GameDetailsBase getGame() {
        // The wrapped context is cast back, so it must be a GameDetailsBase, which every
        // constructor here supplies.
        return (GameDetailsBase) super.getContext();
    }

    public void setGame(GameManager game) {
        getGame().resolve(game);
    }

    public void updateInfo(RoomGames games, PlanHandle handle, String progressLabel) {
        getGame().updateInfo(games, handle, progressLabel);
    }

    @Override
    public ViewHost getContext() {
        return getGame();
    }
}
