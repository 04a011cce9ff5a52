/*
 * Base for FileListView providers; the final getKey ties every subclass to FileListView.FACTORY.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class FileListViewProvider implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return FileListView.FACTORY;
	}

}
