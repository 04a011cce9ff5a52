package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.base.app.promo.gamelist.Game;
import com.elvovex.lib.base.app.promo.gamelist.GameLink;
import com.elvovex.lib.boot.system.BootSettings;
import com.elvovex.lib.boot.app.AppStore;
import com.elvovex.lib.boot.app.Platform;

class GameClickHandler implements GameClickListener {

	GameClickHandler(GameEntryView entry) {
		this.entry = entry;
	}
	
	final GameEntryView entry;
	
	@Override
	public void onClick() {
		// determine whether the game is available for this platform and store
		Game game = entry.getGame();
		Platform platform = BootSettings.app.getPlatform();
		AppStore store = BootSettings.app.getConfig().getAppStore();
		// The game must be non-null here; an entry built without a game and then clicked will fail
		// on this call.
		if (game.isAvailable(platform, store)) {
			// link to page from user's game store
			GameLink link = game.getLink(0, platform, store);
			BootSettings.browser.open(link.getUrl());
		} else {
			// open the game web site in the browser
			BootSettings.browser.open(game.getWebsite());				
		}
	}
}
