/*
 * Abstract base for one row of the game list: a ViewHost whose subclasses first receive a callback
 * and are then bound to session, game, enrollment and access data. FACTORY is the shared view key
 * under which the concrete row is created, and GameEntryView resolves it through
 * Environment.DEFAULT.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.game.lobby.Enrollment;
import com.elvovex.lib.gear.game.lobby.GameDetails;
import com.elvovex.lib.gear.game.lobby.session.Session;
import com.elvovex.lib.gear.game.lobby.state.GameAccess;
import com.elvovex.lib.gear.game.play.match.Game;

/** A base class for an "entry" on the game list. */
public abstract class GameEntryBase extends ViewHost {

	public static final ViewKey FACTORY = new GameEntryFactory();
	
	protected GameEntryBase(ViewCache context) {
		super(context);
	}
	
	public abstract void setCallback(GameEntryCallback listener);
	/**
	 * newGame may be null when there is no playable game; the GameDetails carry the title, image,
	 * owner and access flags.
	 */
	public abstract void bind(Session session, Game newGame, GameDetails game, Enrollment enrollment, boolean autoEnter, GameAccess payment);
	
}
