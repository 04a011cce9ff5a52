/*
 * Component wrapper around a GameListView taken from Component.REGISTRY or passed in. Its listener
 * is reached through a GameListForwarder installed at construction. update passes the daemon
 * session and the selected speed, access and game straight to the view, and getRoot exposes that
 * same view.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.core.gui.component.Component;
import com.elvovex.lib.core.gui.component.ComponentBase;
import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.gear.game.lobby.state.GameInfo;
import com.elvovex.lib.gear.game.play.timing.Range;

/** A list of games. */
public class GameListPanel extends Component {

	GameListListener listener;
	
	public GameListPanel() {
		this((GameListView)Component.REGISTRY.get(GameListView.FACTORY));
	}
	
	public GameListPanel(GameListView view) {
		super(view);
		// The forwarder refers to this panel, so a listener set later through setListener is still
		// reached.
		view.setListener(new GameListForwarder(this));
	}
	
	public GameListView getView() {
		return (GameListView)super.getRoot();
	}

	public void setListener(GameListListener listener) {
		this.listener = listener;
	}
	
	/** Update the list. */ 
	public void update(DaemonSession daemonSession, Range selectedSpeed, Range selectedAccess, GameInfo selectedGame) {
		// update the view
		getView().update(daemonSession, selectedSpeed, selectedAccess, selectedGame);
	}
	
	@Override
	public ComponentBase getRoot() {
		return getView();
	}
	
}
