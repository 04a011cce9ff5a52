/*
 * Base view factory whose key is fixed to LayerEditorBase's shared factory.
 */
package com.elvovex.lib.gear.ware.balloon;

public abstract class LayerEditorProviderBase implements com.elvovex.lib.ui.view.ViewFactory {
	
	@Override
	public final com.elvovex.lib.ui.view.ViewKey getKey() {
		return LayerEditorBase.factory;
	}

}
