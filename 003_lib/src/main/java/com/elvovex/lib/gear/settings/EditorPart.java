/*
 * Abstract painter for a part that takes a PartListener and a UserManager model; its FACTORY key,
 * an EditorPartFactory, yields LoginDialog instances.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class EditorPart extends Painter {

	public static final ViewKey FACTORY = new EditorPartFactory();
	
	protected EditorPart(ViewCache library) {
		super(library);
	}

	public abstract void setListener(PartListener listener);

	public abstract void setModel(UserManager model);
	
}
