package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View type that yields the provider that builds record editor gears.
 */
class RecordEditorGearFactory extends ViewKey {

	public RecordEditorProvider create() {
		return new RecordEditorGearCreator(this);
	}

	@Override
	public ViewFactory createFactory() {
		// Returns the provider made by create.
		return create();
	}

}
