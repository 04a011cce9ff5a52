package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.settings.AbstractAchievementPanelFactory;
import com.elvovex.lib.gear.settings.AchievementPanel;
import com.elvovex.lib.gear.settings.LoginIcon;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds the achievement panel with the shared login icon (the framework's own factory passes none). The host is kept but not read.
 */
class LoginProvider extends AbstractAchievementPanelFactory {

	final AppLoader host;
	final LoginIcon loginIcon;

	LoginProvider(AppLoader host, LoginIcon loginIcon) {
		this.host = host;
		this.loginIcon = loginIcon;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new AchievementPanel(viewCache, loginIcon);
	}

}
