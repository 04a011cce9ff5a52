package com.elvovex.lib.gear.wall.sync;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Factory to create sync service session.
 */
public abstract class SyncSessionTypeBase implements ViewFactory {

	/**
	 * Final so every subclass reports the one shared sync type.
	 */
	@Override
	public final ViewKey getKey() {
		return SyncSession.TYPE;
	}


}
