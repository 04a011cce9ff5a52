package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View type that yields the provider that builds record views.
 */
class RecordViewFactory extends ViewKey {

	public RecordViewProvider create() {
		return new RecordViewCreator(this);
	}

	@Override
	public ViewFactory createFactory() {
		// Returns the provider made by create.
		return create();
	}

}
