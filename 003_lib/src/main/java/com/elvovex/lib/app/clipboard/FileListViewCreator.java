/*
 * Provider whose create delegates to createView, which builds a new FileListViewImpl over the
 * given ViewCache with a null icon set; the factory that made it is kept as owner.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class FileListViewCreator extends FileListViewProvider {
	
	final FileListViewFactory owner;
	
	FileListViewCreator(FileListViewFactory viewFactory) {
		this.owner = viewFactory;
	}

	public FileListView createView(ViewCache viewCache) {
		return new FileListViewImpl(viewCache, null);
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return createView(viewCache);
	}

}
