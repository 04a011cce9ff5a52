package com.elvovex.lib.gear.ware.balloon;

public abstract class LayerEditorProviderBase implements com.elvovex.lib.base.ui.view.ViewFactory {
	
	@Override
	public final com.elvovex.lib.base.ui.view.ViewType getKey() {
		// The key is final, so every subclass registers under the same shared view type.
		return LayerEditorBase.factory;
	}

}
