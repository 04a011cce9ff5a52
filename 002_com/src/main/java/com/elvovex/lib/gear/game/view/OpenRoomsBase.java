package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.base.ui.present.PanelView;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.game.data.filter.Filter;
import com.elvovex.lib.gear.game.lobby.model.GameEntries;

/**
 * A selector view interface to select particular room from a list of rooms.
 */
public abstract class OpenRoomsBase extends PanelView {

	// --- Factory ---

	public static final ViewKey factory = new OpenRoomsBaseFactory();

	
	/**
	 * Constructor to use for any wrappers.
	 */
	protected OpenRoomsBase(ViewCache system) {
		// For subclasses and wrappers.
		super(system);
	}

	public abstract void setCallback(RoomSelectionCallback callback);
	
	/**
	 * Replaces any earlier results.
	 */
	public abstract void search(Filter gamesRange, Filter publicationFilter, GameEntries roomInfo);
	
}
