/*
 * Decoration showing the loaded boot clip; it keeps the BootClipLoader that made it and returns
 * null for its archive callback.
 */
package com.elvovex.lib.gear.splash;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.boot.core.gfx.image.archive.ArchiveCallback;
import com.elvovex.lib.kit.ui.widget.container.Decoration;

class ClipOverlay extends Decoration {

    final BootClipLoader loader;

    ClipOverlay(BootClipLoader owner, Drawable content) {
		super(content);
		this.loader = owner;
	}

	@Override
	protected ArchiveCallback createContent() {
		return null;
	}

}
