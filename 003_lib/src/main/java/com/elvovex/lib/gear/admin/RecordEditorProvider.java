package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Final getKey binds subclasses to RecordEditorGear.FACTORY.
 */
public abstract class RecordEditorProvider implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return RecordEditorGear.FACTORY;
	}
	
}
