package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.view.ViewBuilder;
import com.elvovex.lib.ui.layout.view.ViewType;

/**
 * Binds the simple view type to SimpleSelectionViewBuilder.
 */
final class SimpleSelectionViewType extends ViewType {

	public SimpleSelectionViewBuilderBase create() {
		return new SimpleSelectionViewBuilder(this);
	}

	@Override
	public ViewBuilder newBuilder() {
		return create();
	}

}
