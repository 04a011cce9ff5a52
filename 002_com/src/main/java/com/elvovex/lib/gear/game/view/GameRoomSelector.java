/*
 * Presents a room list for picking one room. The constructor resolves or takes an OpenRoomsBase
 * view and installs a callback that forwards selections to the listener field. It then fills the
 * list by searching the given game entries with the two filters. The static open helper builds the
 * selector, sets the listener and opens it in a container, so the search has already run by the
 * time the view is opened.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.base.ui.present.PanelView;
import com.elvovex.lib.base.ui.present.Presenter;
import com.elvovex.lib.base.ui.screen.Container;
import com.elvovex.lib.gear.game.data.filter.Filter;
import com.elvovex.lib.gear.game.lobby.model.GameEntries;

/**
 * A game room select popup that lets users select a particular room from a list of rooms.
 * 
 * 
 */
public class GameRoomSelector extends Presenter {

	// --- Internal ---
	
	RoomSelectionListener listener;
	
	
	// --- Implementation ---

	public GameRoomSelector(Filter gamesRange, Filter publicationFilter, GameEntries gameInfo) {
		this((OpenRoomsBase) Environment.DEFAULT.resolve(OpenRoomsBase.factory), gamesRange, publicationFilter, gameInfo);
	}
	
	public GameRoomSelector(OpenRoomsBase view, Filter gamesRange, Filter publicationFilter, GameEntries gameInfo) {
		super(view);
		
		// listen to room selected
		view.setCallback(new GameRoomSelectorCallback(this));
		
		// find rooms to select
		getRoomList().search(gamesRange, publicationFilter, gameInfo);
	}

	public OpenRoomsBase getRoomList() {
		return (OpenRoomsBase) super.getPanelView();
	}

	
	// --- Presentation ---
	
	public static GameRoomSelector open(RoomSelectionListener listener, Container container, Filter gamesRange, Filter publicationFilter, GameEntries gameInfo) {
		GameRoomSelector selector = new GameRoomSelector(gamesRange, publicationFilter, gameInfo);
		selector.setListener(listener);
		selector.open(container);
		return selector;
	}
	
	public void setListener(RoomSelectionListener listener) {
		this.listener = listener;
	}

	@Override
	public PanelView getPanelView() {
		return getRoomList();
	}

}
