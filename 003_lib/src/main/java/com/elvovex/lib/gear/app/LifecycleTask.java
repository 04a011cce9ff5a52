/*
 * Wraps a Surface as an AlignedIcon and replaces retain and release with empty bodies, so neither
 * call reaches the base class.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.display.decor.AlignedIcon;

class LifecycleTask extends AlignedIcon {
	
	LifecycleTask(AppLoader loader, Surface contentBuffer) {
		super(contentBuffer);
		this.loader = loader;
	}
	
	final AppLoader loader;

	@Override
	public void retain() {
		// nothing to do
	}

	@Override
	public void release() {
		// nothing to do
	}

}
