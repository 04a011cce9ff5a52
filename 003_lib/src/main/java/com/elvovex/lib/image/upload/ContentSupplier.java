package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.collection.ObjectSupplier;

/**
 * This is the supplier to implement copy to clipboard. 
 */
class ContentSupplier implements ObjectSupplier {

	private final RemovableContentView owner;
	
	ContentSupplier(RemovableContentView owner) {
		this.owner = owner;
	}
	
	/**
	 * May return null when no content is set.
	 */
	public Surface getContent() {
		return owner.getContent();		
	}

	@Override
	public Object get() {
		return getContent();
	}

}
