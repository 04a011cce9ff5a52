/*
 * Provider whose create delegates to createView, which returns a new DateTimePanel on each call;
 * the ViewCache argument is not passed on.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class FileViewCreator extends FileViewProvider {
	
	final FileViewFactory owner;
	
	FileViewCreator(FileViewFactory viewFactory) {
		this.owner = viewFactory;
	}

	public FileView createView(ViewCache viewCache) {
		return new DateTimePanel();
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return createView(viewCache);
	}

}
