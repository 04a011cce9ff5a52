package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.app.info.Release;
import com.elvovex.lib.app.info.ReleaseDescriptor;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.identity.Platform;

class GameClickHandler implements GameClickListener {

	GameClickHandler(GameEntryView entry) {
		this.entry = entry;
	}
	
	final GameEntryView entry;
	
	@Override
	public void onClick() {
		// determine whether the game is available for this platform and store
		Release game = entry.getGame();
		if (game == null) {
			return;
		}
		Platform platform = BootController.systemInfo.getPlatform();
		Market store = BootController.systemInfo.getBuildConfig().getMarket();
		// The game is non-null here; a click on an entry built without a game is ignored above.
		if (game.isAvailable(platform, store)) {
			// link to page from user's game store
			ReleaseDescriptor link = game.getLink(0, platform, store);
			BootController.debugTools.openUrl(link.getLabel());
		} else {
			// open the game web site in the browser
			BootController.debugTools.openUrl(game.getCodename());				
		}
	}
}
