/*
 * Key object behind FileView.FACTORY; each createFactory call returns a new FileViewCreator bound
 * to this key.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class FileViewFactory extends ViewKey {
	
	public FileViewProvider createProvider() {
		return new FileViewCreator(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}
