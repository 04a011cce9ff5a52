/*
 * Browser view whose only visual is a DropMessage created in the constructor and returned by
 * getView; without a ViewCache it falls back to Environment.DEFAULT.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.a.b.a.container.AbstractController;

public class DropBrowser extends BrowserView {
	
	private final AbstractController dropMessage;
	
	public DropBrowser() {
		this(Environment.DEFAULT);
	}

	public DropBrowser(ViewCache cache) {
		super(cache);
		this.dropMessage = new DropMessage(this);
	}
	
	@Override
	public Component getView() {
		return dropMessage;
	}

}
