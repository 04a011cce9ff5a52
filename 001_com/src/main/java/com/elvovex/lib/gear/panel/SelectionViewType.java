package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.view.ViewBuilder;
import com.elvovex.lib.ui.layout.view.ViewType;

/**
 * Binds SelectionView.VIEW_TYPE to DefaultSelectionViewBuilder, so engine-created selection views
 * are DefaultSelectionView.
 */
final class SelectionViewType extends ViewType {

	public SelectionViewBuilderBase create() {
		return new DefaultSelectionViewBuilder(this);
	}

	@Override
	public ViewBuilder newBuilder() {
		return create();
	}

}
