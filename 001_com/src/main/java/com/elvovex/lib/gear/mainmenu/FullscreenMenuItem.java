/*
 * Menu item that switches between fullscreen and windowed mode through the shared settings, then
 * sets a translated status message on the current session's state. Any exception from the switch
 * or the message is reported through Alerts, not propagated.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;

class FullscreenMenuItem extends MenuItem3 {

	FullscreenMenuItem(MenuScreen2 menu) {
		super(menu);
		this.menu5 = menu;
	}

	@Override
	protected void onSelect(Component action) {
		try {
			String text;
			// The item toggles: it leaves fullscreen if already in it, otherwise enters it with
			// the display's current screen mode.
			if (Services.getSettings().isFullScreen()) {
				Services.getSettings().restoreWindow();
				text = "FullscreenExited[i18n]: Fullscreen Exited";
			} else {
				Services.getSettings().applyScreenMode();
				text = "FullscreenEntered[i18n]: Fullscreen Entered";
			}
			Session session = GameClient.getGame();
			session.getState().setMessage((CharSequence) Messages.translate(text));
		} catch (Exception e) {
			Alerts.showError(e);
		}
	}
	
	@Override
	protected boolean isEnabled() {
		// Enabled only while windowed, so an IconSwitch built on this item shows its on image in
		// that case.
		return !Services.getSettings().isFullScreen();
	}
	
	final MenuScreen2 menu5;
	
}
