package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.base.ui.present.PopupView;
import com.elvovex.lib.base.ui.present.ViewFactory;
import com.elvovex.lib.base.ui.present.ViewSystem;
import com.elvovex.lib.gear.game.lobby.Game;

/**
 * A popup to show details of a game in a popup.
 */
public abstract class GameDetailsBase extends PopupView {

	// --- Factory ---

	public static final ViewFactory factory = new GameDetailsBaseFactory();

	
	/**
	 * Constructor to use for any wrappers.
	 */
	protected GameDetailsBase(ViewSystem system) {
		// For subclasses and wrappers.
		super(system);
	}

	public abstract void setGame(Game settings);
	
}
