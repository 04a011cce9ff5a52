package com.elvovex.lib.gear.admin;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

/**
 * View type that yields the provider that builds record editor gears.
 */
class RecordEditorGearFactory extends ViewType {

	public RecordEditorProvider create() {
		return new RecordEditorGearCreator(this);
	}

	@Override
	public ViewFactory createFactory() {
		// Returns the provider made by create.
		return create();
	}

}
