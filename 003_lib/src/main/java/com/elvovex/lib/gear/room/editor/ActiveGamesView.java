/*
 * Abstract active games view registered under FACTORY. Implementations take a selection listener
 * and fill themselves for a session through resolve, which ActiveGamesController.showGames calls.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ActiveGamesView extends ViewHost {

	public static final ViewKey FACTORY = new ActiveGamesViewFactory();

	protected ActiveGamesView(ViewCache cache) {
		super(cache);
	}

	public abstract void setListener(GameSelectionListener listener);

	public abstract void resolve(Session session);
	
}
