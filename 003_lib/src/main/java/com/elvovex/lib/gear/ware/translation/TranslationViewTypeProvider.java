package com.elvovex.lib.gear.ware.translation;

/**
 * Builds a new factory on every getFactory call.
 */
class TranslationViewTypeProvider extends com.elvovex.lib.ui.view.ViewKey {

	public ViewFactoryBase2 createProvider() {
		return new TranslationViewFactory(this);
	}
	
	@Override
	public com.elvovex.lib.ui.view.ViewFactory createFactory() {
		return createProvider();
	}

}
