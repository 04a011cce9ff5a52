/*
 * Key object behind FileListView.FACTORY; each createFactory call returns a new
 * FileListViewCreator bound to this key.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class FileListViewFactory extends ViewKey {
	
	public FileListViewProvider createProvider() {
		return new FileListViewCreator(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}
