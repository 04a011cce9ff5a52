/*
 * Factory made by a ModeElementFactory that builds a new ModeView for each view requested; its key
 * comes from the base class.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ModeElementCreator extends AbstractModeElementFactory {

	final ModeElementFactory owner;

	ModeElementCreator(ModeElementFactory owner) {
		this.owner = owner;
	}
	
	public ModeElement createElement(ViewCache resolver) {
		return new ModeView(resolver);
	}
	
	@Override
	public ViewHandle create(ViewCache resolver) {
		return createElement(resolver);
	}
	
}
