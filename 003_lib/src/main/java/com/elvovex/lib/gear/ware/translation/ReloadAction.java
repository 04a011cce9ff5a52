package com.elvovex.lib.gear.ware.translation;

/**
 * Registers the translation module for the game again when triggered.
 */
class ReloadAction extends com.elvovex.lib.app.ui.dropdown.HandleAdapter {
	
	final TranslationPage owner;
	
	
	ReloadAction(TranslationPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		TranslationModule.register(owner.game);
	}
	
}
