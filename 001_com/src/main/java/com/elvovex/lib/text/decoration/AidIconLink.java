/*
 * Wraps a stock image as a zoomed Surface. IconMarkup.lookup builds it for aid: links with zoom 2.
 */
package com.elvovex.lib.text.decoration;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.ui.draw.image.Zoom;

/** Zoomable icon image. */
class AidIconLink extends Zoom {
	
	final IconMarkup owner;
	
	AidIconLink(IconMarkup icon, Surface image, float zoom) {
		super(image, zoom);
		this.owner = icon;
	}
	
	@Override
	public String toString() {
		// The text form is the wrapped image's, not the zoom wrapper's.
		return getImage().toString();
	}

}
