package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.base.background.BackgroundImage;
import com.elvovex.lib.boot.core.graphics.Drawable;
import com.elvovex.lib.boot.core.graphics.archive.callback.ArchiveCallback;
import com.elvovex.lib.boot.core.io.Executor;

class MenuBackground extends BackgroundImage {

	final MenuScreenTask owner;
	
	MenuBackground(MenuScreenTask owner, Executor fileOpener, Drawable image) {
		super(fileOpener, image);
		this.owner = owner;
	}
	
	@Override
	protected ArchiveCallback getCallback() {
		// No archive callback is supplied for the menu background.
		return null;
	}
	
}
