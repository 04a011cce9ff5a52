/*
 * Menu item that opens the language dialog for the current session, passing a LanguageCallback
 * that rebuilds the menu after a change. Errors are wrapped in a FullException with a message and
 * shown through Alerts.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.app.session.login.LanguageDialog;

class LanguageMenuItem extends MenuItem3 {

	LanguageMenuItem(MenuScreen2 menu) {
		super(menu);
		// LanguageCallback reads menu2 to reach buildMenu.
		this.menu2 = menu;
	}
	
	@Override
	public void onSelect(Component action) {
		try {
			Session session = GameClient.getGame();
			LanguageDialog dialog = new LanguageDialog(session.getCallback());
			dialog.show(new LanguageCallback(this));
		} catch (Exception e) {
			// Any failure while getting the session or building the dialog is reported through
			// Alerts and not thrown.
			Alerts.showError(
				new FullException(e, "ErrorOpeningLanguagePopupETC[i18n]: Unexpected error opening the language popup.")
			);
		}
	}
	
	final MenuScreen2 menu2;
	
}
