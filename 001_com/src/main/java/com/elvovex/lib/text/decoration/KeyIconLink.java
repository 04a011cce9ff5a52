/*
 * Wraps a keyboard key image as a zoomed Surface. IconMarkup.lookup builds it for key: links with
 * zoom 2.
 */
package com.elvovex.lib.text.decoration;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.ui.draw.image.Zoom;

/** Zoomable icon image. */
class KeyIconLink extends Zoom {
	
	final IconMarkup owner;
	
	KeyIconLink(IconMarkup icon, Surface image, float zoom) {
		super(image, zoom);
		this.owner = icon;
	}

	@Override
	public String toString() {
		// The text form comes from the wrapped key image.
		return getImage().toString();
	}
	
}
