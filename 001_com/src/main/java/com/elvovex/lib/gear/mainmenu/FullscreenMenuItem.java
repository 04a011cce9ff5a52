package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.core.i18n.Localizer;
import com.elvovex.lib.core.layout.ErrorHandler;
import com.elvovex.lib.layout.Services;
import com.elvovex.lib.core.layout.widget.Widget;
import com.elvovex.lib.gear.app.screen.SessionManager;
import com.elvovex.lib.gear.daemon.Session;

class FullscreenMenuItem extends MenuItem3 {

	FullscreenMenuItem(MenuScreen2 menu) {
		super(menu);
		this.menu5 = menu;
	}

	@Override
	protected void onSelect(Widget action) {
		try {
			String text;
			// The item toggles: it leaves fullscreen if already in it, otherwise enters it with
			// the context's display mode.
			if (Services.getConfig().isFullscreen()) {
				Services.getConfig().exitFullscreen();
				text = "FullscreenExited[i18n]: Fullscreen Exited";
			} else {
				Services.getConfig().enterFullscreen(SessionManager.getSession().getContext().getDisplayMode());
				text = "FullscreenEntered[i18n]: Fullscreen Entered";
			}
			Session session = SessionManager.getSession();
			session.getStatus().showMessage((CharSequence) Localizer.localize(text));
		} catch (Exception e) {
			// Errors from the fullscreen change or the message are reported and not thrown.
			ErrorHandler.handle(e);
		}
	}
	
	@Override
	protected boolean isEnabled() {
		// Enabled means windowed, which shows the on icon.
		return !Services.getConfig().isFullscreen();
	}
	
	final MenuScreen2 menu5;
	
}
