/*
 * Adapts a DiscoverySource result for NetworkDiscovery. A successful RotaTable is stored in, or
 * merged into, the owner's discovery table under its lock, and then the void callback succeeds.
 * Failures pass straight through.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

class DiscoveryInitCallback extends Callback {

	final NetworkDiscovery owner;
	final VoidCallback callback;
	DiscoveryInitCallback(NetworkDiscovery owner, VoidCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	public void onDiscovered(RotaTable discovery) {
        Log.info("Discovery: Initialized!");
		synchronized (owner.lock) {
			// Null means no discovery yet, so the first result is adopted as is and later results
			// are merged in.
			if (owner.discovery == null) {
				owner.discovery = discovery;
			} else {
				owner.discovery.addAll(discovery);
			}
		}
		callback.succeed();
	}
	
	@Override
	public void fail(Exception exception) {
		callback.fail(exception);
	}

	@Override
	public void succeed(Object data) {
		onDiscovered((RotaTable) data);
	}
	
}
