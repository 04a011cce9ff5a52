package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * View type whose factories build the media editor.
 */
class MediaEditorViewFactory extends ViewType {

	public MediaEditorViewFactoryBase createBuilder() {
		return new MediaEditorViewBuilder(this);
	}


	@Override
	public ViewFactory newFactory() {
		// Each call returns a new builder.
		return createBuilder();
	}

	
}
