package com.elvovex.lib.gear.ware.translation;

/**
 * Passes a selected entry to the chooser's listener, or does nothing when no listener is set.
 */
class ChooserForwarder implements ItemSelectListener {

	final LanguageChooser owner;
	
	
	ChooserForwarder(LanguageChooser owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(com.elvovex.lib.gear.ware.article.TranslationEntry chunk) {			
		if (owner.listener != null) {
			owner.listener.accept(chunk);
		}
	}

}
