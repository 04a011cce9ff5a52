package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.gear.game.GameSessionHandle;

/**
 * Shows a game setup view bound to a session (the holder of GameSetupBase, as GameScreen is the
 * holder of GameViewBase).
 */
public class GameEditorScreen extends DelegatingView {

	/**
	 * The view gets the session bound here, in the constructor.
	 */
	public GameEditorScreen(GameSetupBase view, GameSessionHandle session) {
		super(view);
		view.bindSetup(session);
	}

	@Override
	public GameSetupBase getContext() {
		return (GameSetupBase) super.getContext();
	}

}
