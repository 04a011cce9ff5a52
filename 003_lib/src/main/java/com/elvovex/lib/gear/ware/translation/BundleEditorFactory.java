package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * View type whose factory yields a BundleEditorProvider.
 */
class BundleEditorFactory extends ViewType {

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
	public BundleEditorFactoryBase createProvider() {
		return new BundleEditorProvider(this);
	}
	
}
