/*
 * View key whose createFactory returns a new LayerEditorProvider, bound back to this key, on every
 * call.
 */
package com.elvovex.lib.gear.ware.balloon;

class LayerEditorFactory extends com.elvovex.lib.ui.view.ViewKey {

	@Override
	public com.elvovex.lib.ui.view.ViewFactory createFactory() {
		return this.getProvider();
	}
	
	public LayerEditorProviderBase getProvider() {
		return new LayerEditorProvider(this);
	}
	
}
