/*
 * Abstract view host for a game; subclasses implement bindGame to take a session and a game.
 * FACTORY is a GameViewFactory3, whose factory creates GameJoinView2 instances.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameManager;

public abstract class GameViewBase extends ViewHost {

	public static final ViewKey FACTORY = new GameViewFactory3();
	
	protected GameViewBase(ViewCache cache) {
		super(cache);
	}
	
	public abstract void bindGame(Session session, GameManager gameProvider);

}
