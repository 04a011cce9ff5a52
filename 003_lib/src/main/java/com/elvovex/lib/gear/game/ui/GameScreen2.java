package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.GameSessionHandle;

/**
 * Base for the game screen that GameUrlLoader holds: shows one game, opened from a game manager
 * or a session handle, and reports profile selection to its handler. factory is the key the view
 * system uses to look up implementations.
 * Written from its caller (GameUrlLoader).
 */
public abstract class GameScreen2 extends Painter {

	public static final ViewKey factory = new GameScreen2Type();

	protected GameScreen2(ViewCache cache) {
		super(cache);
	}

	/**
	 * Sets the handler told when a profile is selected or deselected on the screen.
	 */
	public abstract void setHandler(GameSelectionHandler handler);

	/**
	 * Shows the given game.
	 */
	public abstract void resolve(GameManager game);

	/**
	 * Shows the game of the given session handle.
	 */
	public abstract void showEntry(GameSessionHandle entry);

}
