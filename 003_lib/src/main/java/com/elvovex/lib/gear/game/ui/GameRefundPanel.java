package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameManager;

/**
 * Default game container: runs the disjoin (refund) flow for a game. Confirming the disjoin tells
 * the listener onOpen, cancelling tells it onClose.
 * Written from its callers (GameContainerProvider, DisjoinListener and its dialogs), on the
 * pattern of GameDeleteHandler.
 */
public class GameRefundPanel extends GameContainer {

    /**
     * Both stay null until loadGame runs, and paint needs settings to be set.
     */
    Session session;
    GameManager settings;

    GameStateListener listener;

    public GameRefundPanel() {
        this(Environment.DEFAULT);
    }

    public GameRefundPanel(ViewCache cache) {
        super(cache);
    }

    @Override
    public void setListener(GameStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadGame(Session session, GameManager game) {
        this.session = session;
        this.settings = game;
    }

    /**
     * Every paint starts the disjoin flow (checks and confirmation dialog).
     */
    @Override
    public void paint(Widget widget, int width, int height) {
        new DisjoinListener(this).start();
    }

    /**
     * The disjoin is confirmed: the listener carries it out.
     */
    final void refund() {
        listener.onOpen();
    }
}
