package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.gui.view.ViewType;

/**
 * View type for the award edit form; each call builds a new provider.
 */
class AwardEditFormFactory extends ViewType {
	
	public CreateBase createFactory() {
		return new AwardEditFormProvider(this);
	}
	
	@Override
	public ViewFactory getFactory() {
		return createFactory();
	}
	
}
