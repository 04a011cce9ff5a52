/*
 * Base for FileView providers; the final getKey ties every subclass to FileView.FACTORY.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class FileViewProvider implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return FileView.FACTORY;
	}

}
