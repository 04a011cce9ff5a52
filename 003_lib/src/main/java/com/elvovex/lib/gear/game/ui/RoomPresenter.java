/*
 * View that delegates to a JoinGamePanel. Each join, open and activation call is forwarded to that
 * panel. The panel's load event comes back through RoomPresenterListener to the GameListener set
 * here.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.gear.game.GameSession;

public class RoomPresenter extends DelegatingView  {

	/**
	 * May be null; RoomPresenterListener checks it before forwarding onLoaded, so load events that
	 * come before setListener are dropped.
	 */
	GameListener listener;

	public RoomPresenter() {
		// The no-argument constructor resolves the panel from DEFAULT through
		// JoinGamePanel.factory and casts it.
		this((JoinGamePanel) DEFAULT.resolve(JoinGamePanel.factory));
	}

	public RoomPresenter(JoinGamePanel panel) {
		super(panel);
		// Wired at construction, so the panel reports loads to this presenter from the start.
		panel.setListener(new RoomPresenterListener(this));
	}

	public JoinGamePanel getModel() {
		// Casts the delegated context back to JoinGamePanel; getContext returns this same object.
		return (JoinGamePanel)super.getContext();
	}

	public RoomPresenter setListener(GameListener listener) {
		this.listener = listener;
		return this;
	}

	public void join(Session session, GameSession room, Play profile, UserId challengedUser, boolean challengeRated, boolean challengeObservers) {
		getModel().join(session, room, profile, challengedUser, challengeRated, challengeObservers);
	}

	public void open(Session session, GameSession room) {
		getModel().open(session, room);
	}

	public void setActive(Session session, boolean active) {
		getModel().setActive(session, active);
	}

	public void joinWithType(Session session, GameJoinType type, TimeControl challengeTime, TimeControl challengeTimeOpponent, UserId challengedUser, boolean challengeRated, boolean challengeObservers) {
		getModel().joinWithType(session, type, challengeTime, challengeTimeOpponent, challengedUser, challengeRated, challengeObservers);
	}

	@Override
	public ViewHost getContext() {
		return getModel();
	}
	
}
