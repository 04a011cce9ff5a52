package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Wraps the active games view and forwards the selected game to the listener.
 */
public class ActiveGamesController extends DelegatingView {

	RoomJoinListener listener;
	
	public ActiveGamesController() {
		// Resolves the registered view from the default environment; the cast fails if it is not
		// an ActiveGamesView.
		this((ActiveGamesView)DEFAULT.resolve(ActiveGamesView.FACTORY));
	}

	public ActiveGamesController(ActiveGamesView view) {
		super(view);
		// bind the room forwarder back to here.
		view.setListener(new RoomSelectionForwarder(this));
	}

	public ActiveGamesView getView() {
		return (ActiveGamesView)super.getContext();
	}
	
	public ActiveGamesController setListener(RoomJoinListener listener) {
		this.listener = listener;
		return this;
	}

	public void showGames(Session session) {
		getView().resolve(session);
	}

	@Override
	public ViewHost getContext() {
		return getView();
	}

}
