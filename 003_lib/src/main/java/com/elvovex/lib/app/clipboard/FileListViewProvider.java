package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * Base for factories that build FileListView; the final key ties every subclass to
 * FileListView.FACTORY.
 */
public abstract class FileListViewProvider implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return FileListView.FACTORY;
	}

}
