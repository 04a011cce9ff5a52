package com.elvovex.lib.gear.ware.translation;

/**
 * Always produces a KeyboardOptionsPanel.
 */
class OptionsViewFactory extends OptionsViewFactoryBase {
	
	final OptionsViewType provider;
	
	
	OptionsViewFactory(OptionsViewType provider) {
		this.provider = provider;
	}

	public OptionsPanel createPanel(com.elvovex.lib.ui.view.ViewCache cache) {
		// A new panel is created for each request, with the given cache.
		return new KeyboardOptionsPanel(cache);
	}
	
	@Override
	public com.elvovex.lib.ui.view.ViewHandle create(com.elvovex.lib.ui.view.ViewCache cache) {
		return createPanel(cache);
	}

}
