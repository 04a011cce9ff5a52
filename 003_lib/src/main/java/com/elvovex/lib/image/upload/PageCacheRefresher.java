/*
 * Action that clears the shared RemovableImageEditor's page by passing a null Clip to updatePage.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.film.Clip;
import com.elvovex.lib.ui.buttons.Action;

class PageCacheRefresher implements Action {

	final RemovableImageEditor cache;

	PageCacheRefresher(RemovableImageEditor cache) {
		this.cache = cache;
	}

	@Override
	public void run() {
		cache.updatePage((Clip)null);
	}

}
