/*
 * View key whose createFactory returns a new DefaultSelectionViewBuilder, bound to this key, on
 * each call.
 */
package com.elvovex.lib.gear.panel;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


final class SelectionViewType extends ViewKey {

	public SelectionViewBuilderBase create() {
		return new DefaultSelectionViewBuilder(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
