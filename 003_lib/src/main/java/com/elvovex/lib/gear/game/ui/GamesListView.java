/*
 * Abstract painter for a games list. Callers resolve it through the static factory key and drive
 * it with one of its four load methods.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewKey;

/** A game list holds games that can be joined by players and observers. */
public abstract class GamesListView extends Painter {
	
	/**
	 * Key whose createFactory builds a GamesListViewFactoryImpl, which in turn creates
	 * GamesListPanel instances.
	 */
	public static final ViewKey factory = new GamesListViewFactory(); 
	
	protected GamesListView(ViewCache cache) {
		super(cache);
	}
	
	/**
	 * Implementations report loaded games to this listener; GamesListHolder installs
	 * GamesListListenerBridge here.
	 */
	public abstract void setListener(GamesListListener listener);
	
	public abstract void loadGames(Session session, GameSession refGameSession, Play play, UserId userId, boolean autoJoin);
	
	public abstract void loadCompleted(Session session, GameSession refGameSession);

	public abstract void loadViewable(Session session, boolean active);

	public abstract void loadByJoinType(Session session, GameJoinType joinType, TimeControl firstSeat, TimeControl secondSeat, UserId userId, boolean autoJoin);
	
}
