/*
 * Clipboard supplier for PageViewer: get returns whatever the image panel currently shows, cast to
 * Picture2. setPages and the arrow actions keep that set to the current page.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.collection.ObjectSupplier;

/**
 * This is the supplier to implement copy to clipboard. 
 */
class CurrentPageSupplier implements ObjectSupplier {

	private final PageViewer owner;
	
	CurrentPageSupplier(PageViewer owner) {
		this.owner = owner;
	}
	
	public Picture2 getCurrentPage() {
		return (Picture2) owner.imageView.getContent();		
	}

	@Override
	public Object get() {
		return getCurrentPage();
	}

}
