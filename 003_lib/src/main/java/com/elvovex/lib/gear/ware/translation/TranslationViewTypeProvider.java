package com.elvovex.lib.gear.ware.translation;

/**
 * Builds a new factory on every getFactory call.
 */
class TranslationViewTypeProvider extends com.elvovex.lib.app.ui.view.ViewType {

	public ViewFactoryBase2 createFactory() {
		return new TranslationViewFactory(this);
	}
	
	@Override
	public com.elvovex.lib.ui.view.ViewFactory getFactory() {
		return createFactory();
	}

}
