/*
 * Default AvatarMonitor factory: create returns a new LoadingAvatarPanel on the given cache.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class AvatarMonitorFactory extends AvatarMonitorFactoryProvider {
	
	AvatarMonitorFactory(final AvatarMonitorDescriptor outer) {
		this.outer = outer;
	}
	
	final AvatarMonitorDescriptor outer;
	
	public AvatarMonitor createMonitor(ViewCache cache) {
		// That panel shows a loading label until setLoading(false) swaps in the avatar list.
		return new LoadingAvatarPanel(cache);
	}
	
	@Override
	public ViewHandle create(ViewCache cache) {
		return createMonitor(cache);
	}
	
}
