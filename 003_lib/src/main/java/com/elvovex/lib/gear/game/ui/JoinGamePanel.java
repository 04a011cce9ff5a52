/*
 * Abstract view host for the join-game list, resolved through its static factory key;
 * GamesListPanel wraps one in a RoomPresenter.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/** A game list holds games that can be joined by players and observers. */
public abstract class JoinGamePanel extends ViewHost {

	/**
	 * Key whose factory builds GameListPage instances.
	 */
	public static final ViewKey factory = new JoinGamePanelFactory(); 
	
	protected JoinGamePanel(ViewCache cache) {
		super(cache);
	}
	
	/**
	 * Implementations report loaded games to this listener.
	 */
	public abstract void setListener(JoinGamePanelListener listener);
	
	/**
	 * The four entry points mirror the load methods of GamesListView, with a guestAllowed flag
	 * added to join and joinWithType.
	 */
	public abstract void join(Session session, GameSession refGameSession, Play play, UserId userId, boolean autoJoin, boolean guestAllowed);
	
	public abstract void open(Session session, GameSession refGameSession);
	
	public abstract void setActive(Session session, boolean active);
	
	public abstract void joinWithType(Session session, GameJoinType joinType, TimeControl firstSeat, TimeControl secondSeat, UserId userId, boolean autoJoin, boolean guestAllowed);
	
}
