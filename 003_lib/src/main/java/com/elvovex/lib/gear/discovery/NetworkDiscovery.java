/*
 * Holds the program's discovery table, filled from one DiscoverySource. discover runs the source
 * through a DiscoveryInitCallback, which writes the result into discovery under lock. getDiscovery
 * reads it under the same lock and returns null until a discovery has succeeded. logDiscovery
 * prints the table only in debug mode.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;

public final class NetworkDiscovery {

	private final DiscoverySource source;
	
	/**
	 * Guarded by lock; the callback writes it and getDiscovery reads it.
	 */
	RotaTable discovery;
	final Object lock = new Object();
	
	private NetworkDiscovery(DiscoverySource source) {
		this.source = source;
	}

	public static NetworkDiscovery create(DiscoverySource source) {
		NetworkDiscovery result = new NetworkDiscovery(source);
		result.discovery = null; // null means that discovery hasn't happened
		return result;
	}

	public void discover(VoidCallback callback) {
	    Log.info("Discovery: Initializing...");
		source.discover(new DiscoveryInitCallback(this, callback));
	}
	
	public RotaTable getDiscovery() {
	    synchronized (lock) {
	        return discovery;
	    }
	}
	
	public void logDiscovery() {
	    if (DebugFlags.isDebug()) {
	        // Read once through the lock so the null check and the printed text use the same
	        // table.
	        RotaTable discovery = getDiscovery();
	        if (discovery != null) {
	            Log.debug("Network Discovery:\n" + 
	                    "----------------------------------------------------------------------------------------------------" + 
	                    "\n" + discovery.toText() + "\n" + 
	                    "----------------------------------------------------------------------------------------------------");
	        } else {
	            Log.warn("Network Discovery was 'null'!");
	        }
	    }
	}
	
}
