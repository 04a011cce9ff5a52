package com.elvovex.lib.gear.ware.translation;

/**
 * Builds a new factory on every getFactory call.
 */
class OptionsViewType extends com.elvovex.lib.ui.view.ViewKey {

	public OptionsViewFactoryBase createProvider() {
		return new OptionsViewFactory(this);
	}
	
	@Override
	public com.elvovex.lib.ui.view.ViewFactory createFactory() {
		return createProvider();
	}

}
