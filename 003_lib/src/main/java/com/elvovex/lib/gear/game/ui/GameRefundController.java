package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameManager;

/**
 * Shows the refund (disjoin) panel of a game and reports the user's answer to a
 * GameActionListener: the panel opening through (refund confirmed) is a confirm, closing is a
 * cancel.
 */
public class GameRefundController extends ViewProvider {

    GameActionListener handler;

    public GameRefundController(Session session, GameManager game) {
        this((GameContainer) DelegatingView.DEFAULT.resolve(GameContainer.FACTORY), session, game);
    }

    public GameRefundController(GameContainer view, Session session, GameManager game) {
        super(view);

        // establish view/controller connection
        view.setListener(new GameRefundForwarder(this));
        view.loadGame(session, game);
    }

    public GameContainer getContainer() {
        return (GameContainer) super.getPainter();
    }

    public static GameRefundController show(GameActionListener handler, Session session, GameManager game) {
        GameRefundController dialog = new GameRefundController(session, game);
        dialog.handler = handler;

        // and show the screen
        UiFactory.getCurrent().draw(dialog);

        return dialog;
    }

    @Override
    public Painter getPainter() {
        return getContainer();
    }
}
