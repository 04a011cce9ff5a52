/*
 * Contract for discovery sources: discover reports a RotaTable, or a failure, through the
 * callback.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.render.task.Callback;

public interface DiscoverySource {

	void discover(Callback callback);

}
