package com.elvovex.lib.gear.ware.translation;

/**
 * Builds a new factory on every getFactory call.
 */
class OptionsViewType extends com.elvovex.lib.app.ui.view.ViewType {

	public OptionsViewFactoryBase createFactory() {
		return new OptionsViewFactory(this);
	}
	
	@Override
	public com.elvovex.lib.ui.view.ViewFactory getFactory() {
		return createFactory();
	}

}
