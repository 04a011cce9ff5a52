/*
 * Key for AvatarMonitor views; each createFactory call returns a new AvatarMonitorFactory bound to
 * this key.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class AvatarMonitorDescriptor extends ViewKey {
	
	public AvatarMonitorFactoryProvider create() {
		return new AvatarMonitorFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
