package com.elvovex.lib.gear.ware.translation;

/**
 * Opens the key editor for the entry picked in the language's entry list.
 */
class LanguageUpdateListener implements ItemHandler {

	final TranslationPage owner;
	
	
	LanguageUpdateListener(TranslationPage owner) {
		this.owner = owner;
	}

	@Override
	public void accept(com.elvovex.lib.gear.ware.article.TranslationEntry translation) {			
		owner.keyInput.show(owner.game, owner.languageList.getLanguage(), translation);
		owner.keyInput.setVisibility(com.elvovex.lib.ui.styles.Visibility.VISIBLE);
		// The key editor and the select-key button swap visibility, so only one is shown at a
		// time.
		owner.selectKeyButton.setVisibility(com.elvovex.lib.ui.styles.Visibility.INVISIBLE_GONE);
	}

}
