package com.elvovex.lib.gear.wall.sync;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.social.wall.WallMarker;

/**
 * Callback for a sync stream, receiving object ids and wall markers as they arrive.
 */
public interface SyncListener {

    /**
     * Called if an object is received.
     */
    public abstract void onObject(UserId id);

    /**
     * Called with a wall marker.
     */
    public abstract void onMarker(WallMarker marker);

}
