package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Final getKey binds subclasses to RecordView.FACTORY.
 */
public abstract class RecordViewProvider implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return RecordView.FACTORY;
	}
	
}
