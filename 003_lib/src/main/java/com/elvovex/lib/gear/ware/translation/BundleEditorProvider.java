/*
 * Factory handed out by the bundle editor key; create goes through createPanel, which builds an
 * AdministrationPanel on the given view cache, so overriding createPanel swaps the editor.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class BundleEditorProvider extends BundleEditorFactoryBase {

	@SuppressWarnings("unused")
	final BundleEditorFactory factory;
	
	BundleEditorProvider(BundleEditorFactory factory) {
		this.factory = factory;
	}
	
	// -- public methods --
	
	public BundleEditorBase createPanel(ViewCache cache) {
		return new AdministrationPanel(cache);
	}
	
	// -- ViewFactory --
	
	@Override
	public ViewHandle create(ViewCache cache) {
		return createPanel(cache);
	}
	
}
