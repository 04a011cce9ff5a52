/*
 * A controller that pairs a GameDeleteBase view with a caller-supplied result callback.
 * Construction wires the view's result listener to a GameDeleteForwarder and loads the session and
 * profile into the view. openDialog also sets the callback and draws the controller with the
 * current UI factory.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

/**
 * A game delete controller to view/delete it.
 *
 */
public class GameDeleteController extends ViewProvider {

    /**
     * This may stay null, in which case the forwarder drops results.
     */
    GameDeleteCallback callback;

    public GameDeleteController(GameSession deleter, Profile game) {
        // Resolves the default delete view from the delegating view registry by the GameDeleteBase
        // key.
        this((GameDeleteBase) DelegatingView.DEFAULT.resolve(GameDeleteBase.FACTORY), deleter, game);
    }

    public GameDeleteController(GameDeleteBase view, GameSession deleter, Profile game) {
        super(view);

        // establish view/controller connection
        view.setListener(new GameDeleteForwarder(this));
        view.loadGame(deleter, game);
    }

    public GameDeleteBase getGame() {
        return (GameDeleteBase) super.getPainter();
    }

    /**
     * Opens the game deleter as a dialog.
     */
    public static GameDeleteController openDialog(GameDeleteCallback callback, GameSession deleter, Profile game) {
        GameDeleteController dialog = new GameDeleteController(deleter, game);
        dialog.setCallback(callback);

        // and show the screen
        UiFactory.getCurrent().draw(dialog);

        return dialog;
    }

    /**
     * Sets the game delete callback listener.
     */
    public GameDeleteController setCallback(GameDeleteCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public Painter getPainter() {
        return getGame();
    }
}
