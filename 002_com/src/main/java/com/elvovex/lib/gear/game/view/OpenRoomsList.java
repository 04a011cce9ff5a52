/*
 * Keeps a select list of room names and a parallel list of the matching RoomInfo objects, so row i
 * of the view maps to rooms.get(i) in the click handler. search rebuilds both lists from the game
 * entries. open then shows a message when nothing matched, selects the only room directly, or
 * otherwise shows the list.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.Gui;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.base.ui.screen.Container;
import com.elvovex.lib.base.ui.screen.element.list.SelectList;
import com.elvovex.lib.gear.game.data.filter.Filter;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.game.lobby.Game;
import com.elvovex.lib.gear.game.lobby.model.GameEntries;

import java.util.ArrayList;
import java.util.List;

public class OpenRoomsList extends OpenRoomsBase {

	// --- Internal ---
	
	private SelectList view;
	
	List rooms;
	
	RoomSelectionCallback callback;
	
	
	// --- Implementation ---
	
	public OpenRoomsList() {
		this(Environment.DEFAULT);
	}
	
	public OpenRoomsList(ViewCache system) {
		super(system);
		
		// layout view
		view = new SelectList(getSystem().listStyle());
		view.setHandler(new OpenRoomsClickHandler(this));
		
		// prepare
		rooms = new ArrayList(32);
	}

	@Override
	public void setCallback(RoomSelectionCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void open(Container container) {
		if (rooms.size() == 0) {
			Gui.message(Messages.translate("Noopengamesroomsfound[i18n]: No open game rooms found."));
		} else if (rooms.size() == 1) {
			// select automatically
			callback.onRoomSelected((RoomInfo) rooms.get(0));
		} else {
			container.show(view);
		}
	}

	@Override
	public void search(Filter gamesRange, Filter publicationFilter, GameEntries gameInfo) {
		// clear out
		view.clear();
		rooms.clear();
		
		// fill room list
		for (int i = 0; i < gameInfo.size(); i++) {
			// check if in games range
			Game settings = gameInfo.get(i).getRoom().getGame();
			if (settings.matches(gamesRange, publicationFilter)) {
				// check game status
				if (settings.isOpen() && settings.isActive() && settings.hasFreeSlots() && settings.isVisible()) {
					view.addItem(Messages.translate(settings.getName()));
					rooms.add(gameInfo.get(i).getRoom());
				}
			}
		}
	}
	
}
