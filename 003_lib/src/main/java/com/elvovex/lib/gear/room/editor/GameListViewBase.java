/*
 * Abstract game list view registered under FACTORY, whose provider creates RoomDetailPanel views.
 * Implementations take a callback for refresh and selection, then load a room's games together
 * with its room info and a game session.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class GameListViewBase extends ViewHost {

	public static final ViewKey FACTORY = new GameListViewFactory();
	
	protected GameListViewBase(ViewCache cache) {
		super(cache);
	}
	
	public abstract void bindListener(GameListViewCallback gameListListener);
	
	public abstract void loadGames(RoomGames gamesAvtive, RoomInfo roomsMy, GameSession play);
	
}
