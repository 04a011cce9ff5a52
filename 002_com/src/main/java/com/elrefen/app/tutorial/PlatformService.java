/*
 * Registers a platform daemon that adds no behaviour of its own and returns register's holder.
 */
package com.elrefen.app.tutorial;

import com.elvovex.lib.codec.Holder;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.daemon.service.state.PlatformDaemon;

public final class PlatformService extends PlatformDaemon {

	private PlatformService() { }
	
	public final static Holder create(Callback notify) {
		return PlatformService.register(notify, new PlatformService());
	}

}
