package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.view.ViewBase;
import com.elvovex.lib.ui.layout.view.ViewEngine;

/**
 * Builds SimpleSelectionView with no sprite set; its panes then hold a null set and fail when
 * painting.
 */
class SimpleSelectionViewBuilder extends SimpleSelectionViewBuilderBase {

	final SimpleSelectionViewType type;
	
	SimpleSelectionViewBuilder(SimpleSelectionViewType type) {
		this.type = type;
	}
	
	public SimpleSelectionViewBase createView(ViewEngine engine) {
		return new SimpleSelectionView(engine);
	}

	@Override
	public ViewBase build(ViewEngine activity) {
		return createView(activity);
	}

}
