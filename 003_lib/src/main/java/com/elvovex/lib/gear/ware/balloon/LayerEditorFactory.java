package com.elvovex.lib.gear.ware.balloon;

class LayerEditorFactory extends com.elvovex.lib.base.ui.view.ViewType {

	@Override
	public com.elvovex.lib.base.ui.view.ViewFactory createFactory() {
		// Each call returns a new provider instance.
		return this.getProvider();
	}
	
	public LayerEditorProviderBase getProvider() {
		return new LayerEditorProvider(this);
	}
	
}
