/*
 * Each create call returns a new CountdownTimer over the given view cache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.app.clipboard.CountdownTimer;
import com.elvovex.lib.app.clipboard.AbstractControlFactory;
import com.elvovex.lib.app.clipboard.icon.PlayTimeIcon;

class ListenerFactory extends AbstractControlFactory {

	final AppLoader host;
	final PlayTimeIcon playTimeIcon;
	
	ListenerFactory(AppLoader host, PlayTimeIcon playTimeIcon) {
		this.host = host;
		this.playTimeIcon = playTimeIcon;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		// All timers built here are handed the same PlayTimeIcon stored by the constructor, so
		// they share one icon instance.
		return new CountdownTimer(viewCache, playTimeIcon);
	}
	
}
