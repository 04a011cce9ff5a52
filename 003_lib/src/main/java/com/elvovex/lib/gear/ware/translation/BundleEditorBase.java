/*
 * Abstract painter for a bundle editor, tied to its view key through the static factory field;
 * concrete editors implement edit, which receives a session and a language cache.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;

public abstract class BundleEditorBase extends Painter {

	public static final ViewKey factory = new BundleEditorFactory();
	

	protected BundleEditorBase(ViewCache cache) {
		super(cache);
	}

	// -- public methods --
	
	public abstract void edit(Session session, LanguageCache cache);
	
}
