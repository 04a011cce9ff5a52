/*
 * Listener given to the language dialog; when the language changes it rebuilds the menu of the
 * owning LanguageMenuItem's screen.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.gear.app.session.login.LanguageListener;

class LanguageCallback implements LanguageListener {

	LanguageCallback(LanguageMenuItem owner) {
		this.owner = owner;
	}
	
	@Override
	public void onLanguageChanged() {
		// rebuild menu
		this.owner.menu2.buildMenu();
	}
	
	final LanguageMenuItem owner;
	
}
