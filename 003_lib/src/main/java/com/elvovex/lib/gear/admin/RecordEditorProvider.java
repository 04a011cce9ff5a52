package com.elvovex.lib.gear.admin;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

/**
 * Final getKey binds subclasses to RecordEditorGear.FACTORY.
 */
public abstract class RecordEditorProvider implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return RecordEditorGear.FACTORY;
	}
	
}
