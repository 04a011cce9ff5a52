package com.elvovex.lib.gear.ware.tutorial;

import com.elvovex.lib.base.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * The view type whose factories build TutorialSelection instances.
 */
class TutorialFactory extends ViewType {

	@Override
	public ViewFactory newFactory() {
		return createFactory();
	}
	
	public TutorialFactoryBase createFactory() {
		return new TutorialFactoryImpl(this);
	}

}
