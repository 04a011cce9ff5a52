/*
 * Panel that draws the surface it is given, which is the boot clip or null after a failed load,
 * and keeps a link to the loader that made it.
 */
package com.elvovex.lib.gear.boot.splash;

import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.atlas.Atlas;

class BootClipView extends DrawablePanel {

	final BootClipLoader owner;

	BootClipView(BootClipLoader owner, Surface backdrop) {
		super(backdrop);
		this.owner = owner;
	}

	@Override
	protected Atlas getStyle() {
		return null;
	}
}
