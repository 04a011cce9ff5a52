package com.elvovex.lib.gear.game.match.record;

import com.elvovex.lib.gear.account.Resolver;
import com.elvovex.lib.gear.game.GameSessionHandle;

/**
 * A recorded session that follows the releasable lifecycle.
 * 
 */
public interface RecordedSession extends Recordable {

	/**
	 * Keyed by the session handle rather than by the settings.
	 */
	public GameSessionHandle getInfo();
	
	/**
	 * Returns the session settings.
	 */
	public Resolver getSettings();
	
}
