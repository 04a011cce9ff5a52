package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * Base for factories that build FileView; the key is final so every subclass registers under
 * FileView.FACTORY.
 */
public abstract class FileViewProvider implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return FileView.FACTORY;
	}

}
