package com.elvovex.lib.gear.ware.translation;

/**
 * Always creates a TranslationPage, passing null as its second argument.
 */
class TranslationViewFactory extends ViewFactoryBase2 {
	
	final TranslationViewTypeProvider provider;
	
	
	TranslationViewFactory(TranslationViewTypeProvider provider) {
		this.provider = provider;
	}

	public TranslationViewType createView(com.elvovex.lib.ui.view.ViewCache cache) {
		return new TranslationPage(cache, null);
	}
	
	@Override
	public com.elvovex.lib.ui.view.ViewHandle create(com.elvovex.lib.ui.view.ViewCache cache) {
		return createView(cache);
	}

}
