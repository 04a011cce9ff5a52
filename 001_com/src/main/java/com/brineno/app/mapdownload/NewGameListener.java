/*
 * Map-load listener for NewGameMenu: when the setup asks for a map download, onReady switches to
 * the Maps & Modding screen. When a game is launched, every setup value passes unchanged to the
 * menu's callback, with the menu as the parent state link.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.campaign.Realm;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.game.ai.Seat;

class NewGameListener implements MapLoadListener {

	final NewGameMenu menu;
	
	NewGameListener(NewGameMenu menu) {
		this.menu = menu;
	}

    @Override
    public void onReady() {
        // map download: go directly there
        menu.switchTo(new MapsAndModdingMenu(menu));
    }

    @Override
    public void launch(final Realm realm, final World world, final String name, final String description, final int difficulty, final Seat[] players, final GameSetupBase gameOptions, final GameConfig gameSetup, final GameSettings gameConfig) {
        // done.
		this.menu.callback.onGameCreated(menu, realm, world, name, description, difficulty, players, gameOptions, gameSetup, gameConfig);
	}

}
