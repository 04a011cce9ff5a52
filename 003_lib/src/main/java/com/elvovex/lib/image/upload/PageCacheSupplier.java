/*
 * Supplies the editor's current clip as a Surface, read fresh from getClip on every get call.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.collection.ObjectSupplier;

class PageCacheSupplier implements ObjectSupplier {

	final RemovableImageEditor cache;
	
	PageCacheSupplier(RemovableImageEditor cache) {
		this.cache = cache;
	}

	// @return image buffer (may be NULL)
	public Surface getCache() {
		return cache.getClip();
	}
	
	@Override
	public Object get() {
		return getCache();
	}

}
