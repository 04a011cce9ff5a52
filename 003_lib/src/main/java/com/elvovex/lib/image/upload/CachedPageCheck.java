/*
 * Item whose enabled state follows the shared RemovableImageEditor: it reports enabled only while
 * getClip returns a non-null clip.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.buttons.Item;

class CachedPageCheck extends Item {

	final RemovableImageEditor cache;
	
	CachedPageCheck(RemovableImageEditor cache, CharSequence label) {
		super(label);
		this.cache = cache;
	}

	@Override
	public boolean isEnabled() {
		return cache.getClip() != null;
	}


}
