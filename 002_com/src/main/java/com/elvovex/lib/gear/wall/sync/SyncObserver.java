package com.elvovex.lib.gear.wall.sync;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.social.wall.WallMarker;

/**
 * Observer for our sync session.
 */
public interface SyncObserver {
	
	/**
	 * Called if an object is received.
	 */
	void onObject(UserId id);

	/**
	 * Called with a wall marker.
	 */
	void onMarker(WallMarker marker);


}
