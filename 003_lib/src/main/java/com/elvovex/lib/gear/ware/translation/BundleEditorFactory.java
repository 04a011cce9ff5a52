/*
 * View key for bundle editors whose factory is a new BundleEditorProvider that reports the shared
 * BundleEditorBase.factory key back.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class BundleEditorFactory extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
	public BundleEditorFactoryBase createProvider() {
		return new BundleEditorProvider(this);
	}
	
}
