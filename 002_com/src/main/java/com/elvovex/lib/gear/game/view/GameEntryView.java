/*
 * Component wrapper around one game row. The short constructor resolves the default row through
 * Environment.DEFAULT; both constructors then install a GameEntryForwarder and bind the row. The
 * forwarder reads this view's listener on each call, so setListener can come after construction,
 * and requests are dropped while no listener is set. The GameDetails are kept for getSettings.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.core.gui.component.Component;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.game.lobby.Enrollment;
import com.elvovex.lib.gear.game.lobby.GameDetails;
import com.elvovex.lib.gear.game.lobby.session.Session;
import com.elvovex.lib.gear.game.lobby.state.GameAccess;
import com.elvovex.lib.gear.game.play.match.Game;

/** A panel showing a game's info. */
public class GameEntryView extends Component {

	GameEntryListener listener;
	private GameDetails settings;
	
	public GameEntryView(Session session, Game game, GameDetails settings, Enrollment enrollment, boolean autoEnter, GameAccess payment) {
		this((GameEntryBase)Environment.DEFAULT.resolve(GameEntryBase.FACTORY), session, game, settings, enrollment, autoEnter, payment);
	}

	public GameEntryView(GameEntryBase view, Session session, Game game, GameDetails settings, Enrollment enrollment, boolean autoEnter, GameAccess payment) {
		super(view);
		
		// keep info
		this.settings = settings;
		
		// setup listener
		view.setCallback(new GameEntryForwarder(this));

		// update view
		view.bind(session, game, settings, enrollment, autoEnter, payment);
	}
	
	public GameEntryBase getEntry() {
		// The root is the GameEntryBase passed to super, so this cast holds for either
		// constructor.
		return (GameEntryBase)super.getRoot();
	}
	
	public void setListener(GameEntryListener listener) {
		this.listener = listener;
	}
	
	public GameDetails getSettings() {
		return this.settings;
	}
	
	@Override
	public ViewHost getRoot() {
		return getEntry();
	}

}
