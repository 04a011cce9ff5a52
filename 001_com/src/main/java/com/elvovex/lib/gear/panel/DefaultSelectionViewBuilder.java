package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.view.ViewBase;
import com.elvovex.lib.ui.layout.view.ViewEngine;

/**
 * Builds a DefaultSelectionView with no sprite set, so SelectionListPane's paint would fail on the
 * null set.
 */
class DefaultSelectionViewBuilder extends SelectionViewBuilderBase {

	final SelectionViewType type;
	
	DefaultSelectionViewBuilder(SelectionViewType type) {
		this.type = type;
	}
	
	public SelectionView createView(ViewEngine engine) {
		return new DefaultSelectionView(engine);
	}

	@Override
	public ViewBase build(ViewEngine activity) {
		return createView(activity);
	}

}
