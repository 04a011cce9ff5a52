/*
 * Scheduled worker for DiscordService: while the service is running it pumps the SDK callbacks
 * under the service lock, and after stop it closes the core and returns -1 to end the schedule.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Worker;

import de.jcm.discordgamesdk.Core;

class DiscordCallback implements Worker {

	final DiscordService service; 
	
	DiscordCallback(DiscordService service) {
		this.service = service;
	}
	
	@Override
	public long execute(long update) {
		final Core core = service.core;

		// Next call time is 25 later, or 30025 later after a failure: update 1000 gives 1025, or
		// 31025 when runCallbacks threw.
		if (service.running) {
			// refresh discord
			boolean exception = false;
			if (core != null) {
				try {
					synchronized (service.lock) {
						core.runCallbacks();
					}
				} catch (Throwable e) {
					Log.info(e, "Discord callback failed.");
					exception = true;
				}
			}
			// callback will keep on being called, delayed after a failure
			return update + 25 + (exception ? 30000 : 0);
			
		} else {
			// exit - no more updates
			if (core != null) {
				// kill discord
				synchronized (service.lock) {
					core.close();
				}
			}
	
			Log.info("Discord DISPOSED.");
			return -1;
		}
	}
	
}
