/*
 * Screen that wraps a game view and binds it to the session and game in its constructor, so the
 * view is already bound when construction returns. getContext narrows the type.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameManager;

/**
 * Displays a game.
 */
public class GameScreen extends DelegatingView {

	public GameScreen(GameViewBase view, Session session, GameManager gameInfo) {
		super(view);
		view.bindGame(session, gameInfo);
	}

	@Override
	public GameViewBase getContext() {
		return (GameViewBase) super.getContext();
	}
	
}
