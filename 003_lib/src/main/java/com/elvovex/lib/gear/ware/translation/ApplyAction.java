package com.elvovex.lib.gear.ware.translation;

/**
 * Opens the locale window for the page's game and user.
 */
class ApplyAction extends com.elvovex.lib.app.ui.dropdown.HandleAdapter {
	
	final TranslationPage owner;
	
	
	ApplyAction(TranslationPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		LocaleWindow.show(owner.game, owner.user);
	}
	
}
