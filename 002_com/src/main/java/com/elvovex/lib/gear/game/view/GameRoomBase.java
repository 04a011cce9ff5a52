package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.base.ui.present.PopupView;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.game.data.filter.Filter;
import com.elvovex.lib.gear.game.lobby.model.GamesResult;
import com.elvovex.lib.gear.game.lobby.model.JoinOptions;
import com.elvovex.lib.gear.game.lobby.net.Session;

/**
 * A game room to host game watchers.
 */
public abstract class GameRoomBase extends PopupView {

	// --- Factory ---

	public static final ViewKey factory = new GameRoomBaseFactory();
	
	
	/**
	 * Constructor to use for any wrappers around this game room base.
	 */
	protected GameRoomBase(ViewCache system) {
		// Subclasses call this from their own constructors.
		super(system);
	}
	
	
	/** Loads all rooms (invoked!). */
	public abstract void loadRooms(GameRoomHandler listener);
	
	/** Connects to a game (may invoke stuff!). */
	public abstract void connect(Session session, boolean playera, JoinOptions settings, Filter id, Filter game, GamesResult session2);
	
	
}
