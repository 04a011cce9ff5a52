package com.elvovex.lib.gear.admin;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

/**
 * Final getKey binds subclasses to RecordView.FACTORY.
 */
public abstract class RecordViewProvider implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return RecordView.FACTORY;
	}
	
}
