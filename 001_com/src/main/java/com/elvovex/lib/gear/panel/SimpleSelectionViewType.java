/*
 * View key whose createFactory returns a new SimpleSelectionViewBuilder, bound to this key, on
 * each call.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


final class SimpleSelectionViewType extends ViewKey {

	public SimpleSelectionViewBuilderBase create() {
		return new SimpleSelectionViewBuilder(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
