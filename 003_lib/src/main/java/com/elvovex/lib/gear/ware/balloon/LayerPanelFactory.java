package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.dialog.view.ViewFactoryBase;

class LayerPanelFactory extends ViewFactoryBase {
	
	public FactoryBase createPanelFactory() {
		// The returned factory keeps a back reference to this factory.
		return new LayerPanelFactoryImpl(this);
	}

	@Override
	public ViewFactory createEditorFactory() {
		return createPanelFactory();
	}
	
	
}
