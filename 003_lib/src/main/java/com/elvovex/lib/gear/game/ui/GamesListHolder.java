/*
 * Wraps a GamesListView in a ViewProvider and offers four create shortcuts, one for each load
 * method of the view. Each shortcut builds a holder around the default view, starts the load,
 * attaches the caller's listener and draws the holder through UiFactory. Load results come back
 * through GamesListListenerBridge, which passes them to the view field when it is set.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.ui.view.Painter;

public class GamesListHolder extends ViewProvider {

	/**
	 * Holds the caller's listener; the painter itself is kept by the base class.
	 * GamesListListenerBridge reads this field on each event and skips it while it is null.
	 */
	GamesListViewListener view;
	
	// HOLDER
	
	public GamesListHolder() {
		this((GamesListView)com.elvovex.lib.ui.view.Environment.DEFAULT.resolve(GamesListView.factory)); 
	}
	
	public GamesListHolder(GamesListView view) {
		super(view);
		// The bridge is attached once here, so swapping listeners through setListener needs no
		// change on the view.
		view.setListener(new GamesListListenerBridge(this));
	}

	/**
	 * Reads super.getPainter() because getPainter is overridden to call this method.
	 */
	public GamesListView getView() {
		return (GamesListView)super.getPainter();
	}
	
	// CONTROLS
	
	public static GamesListHolder create(GamesListViewListener gamesListViewListener, Session session, GameSession refGameSession, Play play, UserId userId, boolean autoJoin) {
		GamesListHolder holder = new GamesListHolder();
		// The load starts before the listener is attached, so results delivered through the bridge
		// before setListener runs are dropped.
		holder.getView().loadGames(session, refGameSession, play, userId, autoJoin);
		holder.setListener(gamesListViewListener);

		UiFactory.getCurrent().draw(holder);
		return holder;
	}

	public static GamesListHolder create(GamesListViewListener gamesListViewListener, Session session, GameSession refGameSession) {
		GamesListHolder holder = new GamesListHolder();
		holder.getView().loadCompleted(session, refGameSession);
		holder.setListener(gamesListViewListener);

		UiFactory.getCurrent().draw(holder);
		return holder;
	}
	
	public static GamesListHolder create(GamesListViewListener gamesListViewListener, Session session, boolean active) {
		GamesListHolder holder = new GamesListHolder();
		holder.getView().loadViewable(session, active);
		holder.setListener(gamesListViewListener);

		UiFactory.getCurrent().draw(holder);
		return holder;
	}

	public static GamesListHolder create(GamesListViewListener gamesListViewListener, Session session, GameJoinType joinType, TimeControl firstSeat, TimeControl secondSeat,
			UserId userId, boolean autoJoin) {
		GamesListHolder holder = new GamesListHolder();
		holder.getView().loadByJoinType(session, joinType, firstSeat, secondSeat, userId, autoJoin);
		holder.setListener(gamesListViewListener);

		UiFactory.getCurrent().draw(holder);
		return holder;
	}
	
	public GamesListHolder setListener(GamesListViewListener listener) {
		this.view = listener;
		return this;
	}

	@Override
	public Painter getPainter() {
		return getView();
	}
	
}
