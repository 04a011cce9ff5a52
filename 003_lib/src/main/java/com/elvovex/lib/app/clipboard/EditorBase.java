package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class EditorBase extends ViewHost {

	/**
	 * Shared key under which all EditorBase views are resolved.
	 */
	public final static ViewKey FACTORY = new TextFieldFactory();
	
	protected EditorBase(ViewCache viewCache) {
		super(viewCache);
	}	

}
