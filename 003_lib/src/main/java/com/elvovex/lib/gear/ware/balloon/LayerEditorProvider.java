/*
 * Provider that makes layer editors: create delegates to createEditor, which builds a new
 * FramePanel on the given cache with a null second argument each time.
 */
package com.elvovex.lib.gear.ware.balloon;

class LayerEditorProvider extends LayerEditorProviderBase {

	final LayerEditorFactory factory;

	LayerEditorProvider(LayerEditorFactory factory) {
		this.factory = factory;
	}
	
	public LayerEditorBase createEditor(com.elvovex.lib.ui.view.ViewCache cache) {
		// create and return the editor
		return new FramePanel(cache, null);
	}
	
	@Override
	public com.elvovex.lib.ui.view.ViewHandle create(com.elvovex.lib.ui.view.ViewCache parent) {
		return this.createEditor(parent);
	}
	
}
