/*
 * View key whose factory is a MediaEditorViewBuilder tied to this key instance.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class MediaEditorViewFactory extends ViewKey {

	public MediaEditorViewFactoryBase createBuilder() {
		return new MediaEditorViewBuilder(this);
	}


	@Override
	public ViewFactory createFactory() {
		return createBuilder();
	}

	
}
