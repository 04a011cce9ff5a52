package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for connected players screens. FACTORY is the key the view system uses to look up implementations.
 * Written from the call in AccountFactory (gear.app), on the pattern of the other view bases of this package.
 */
public abstract class ConnectedPlayersBase extends ViewHost {

	/**
	 * Shared key returned by ConnectedPlayersProviderBase.getKey for every provider.
	 */
	public static final ViewKey FACTORY = new ConnectedPlayersType();

	protected ConnectedPlayersBase(ViewCache cache) {
		super(cache);
	}

}
