/*
 * The menu background that MenuScreenTask builds from the resolved menu background file and an
 * empty surface. It supplies no Atlas, since getCallback returns null.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.base.background.BackgroundImage;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.handle.Handle;

class MenuBackground extends BackgroundImage {

	final MenuScreenTask owner;
	
	MenuBackground(MenuScreenTask owner, Handle fileOpener, Surface image) {
		super(fileOpener, image);
		this.owner = owner;
	}
	
	@Override
	protected Atlas getCallback() {
		return null;
	}
	
}
