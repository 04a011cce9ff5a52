package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds RecordEditor as the concrete RecordEditorGear.
 */
class RecordEditorGearCreator extends RecordEditorProvider {

	final RecordEditorGearFactory factory;
	
	RecordEditorGearCreator(RecordEditorGearFactory factory) {
		this.factory = factory;
	}
	
	public RecordEditorGear createGear(ViewCache defaults) {
		// Uses the no-arg constructor, so the new editor gets Environment.DEFAULT whatever is
		// passed in.
		return new RecordEditor();
	}

	@Override
	public ViewHandle create(ViewCache defaults) {
		return createGear(defaults);
	}

}
