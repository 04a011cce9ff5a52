package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * View type whose factory builds FileListView instances through FileListViewCreator.
 */
class FileListViewFactory extends ViewType {
	
	public FileListViewProvider createProvider() {
		return new FileListViewCreator(this);
	}
	
	@Override
	public ViewFactory getFactory() {
		return createProvider();
	}

}
