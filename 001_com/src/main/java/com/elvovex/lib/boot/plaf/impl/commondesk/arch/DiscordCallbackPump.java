package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.io.base.Worker;
import com.elvovex.lib.boot.log.Log;

import de.jcm.discordgamesdk.Core;

/**
 * Runs the Discord callbacks periodically and closes the core once stopped.
 */
class DiscordCallbackPump implements Worker {
	
	final DiscordPlatform platform;
	
	DiscordCallbackPump(DiscordPlatform platform) {
		this.platform = platform;
	}

	@Override
	public long tick(long tick) {
		// The core is read once so the whole tick works on the same reference.
		Core core = platform.core;
		
		// check if running
		if (platform.running) {
			boolean failing = false;
			if (core != null) {
				try {
					synchronized (platform.lock3) {
						// Discord events, including the handler callbacks, are delivered on this
						// thread during runCallbacks.
						core.runCallbacks();
					}
				} catch (Throwable t) {
					Log.info("Discord callback failed.", t);
					failing = true;
				}
			}
			
			// schedule the next run (with a long extra delay when failing)
			return tick + 25 + (failing ? 30000 : 0);
			
		} else {
			// cleanup as we are told to dispose
			if (core != null) {
				synchronized (platform.lock3) {
					// Closing happens here on the pump thread and under the lock so it cannot
					// overlap a running updateActivity.
					core.close();
				}
			}
			
			// throw away
			Log.info("Discord DISPOSED.");
			// Returning -1 stops this worker; it is not scheduled again.
			return -1;
		}
	}
	
}
