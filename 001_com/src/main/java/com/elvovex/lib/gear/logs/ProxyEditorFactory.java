/*
 * Builds the proxy editor view for a given environment. create only forwards to createEditor, so
 * overriding createEditor changes what create returns.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.a.d.f.action.TweenEditorPanel;

class ProxyEditorFactory extends ProxyEditorFactoryBase {

	final ProxyEditorBaseFactory owner;

	ProxyEditorFactory(ProxyEditorBaseFactory owner) {
		this.owner = owner;
	}

	/**
	 * Always returns a TweenEditorPanel, whatever type was requested.
	 */
	public ProxyEditorBase createEditor(ViewCache environment) {
		return new TweenEditorPanel(environment);
	}

	@Override
	public ViewHandle create(ViewCache environment) {
		// Returns the editor typed as a ViewHandle, so code resolving the key gets the object
		// createEditor builds.
		return createEditor(environment);
	}

}
