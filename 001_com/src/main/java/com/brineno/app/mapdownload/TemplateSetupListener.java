/*
 * Map-load listener that TemplateSetup.show uses: it keeps the button that displays the setup
 * scene and the template to start once a game is launched.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.ui.buttons.Button;
import com.brineno.app.campaign.Realm;
import com.brineno.app.world.World;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.game.ai.Seat;
import com.elvovex.lib.gear.game.template.GameTemplate;

final class TemplateSetupListener implements MapLoadListener {

	final Button menu;
	final GameTemplate template;
	
	TemplateSetupListener(Button menu, GameTemplate template) {
		this.menu = menu;
		this.template = template;
	}

    /**
     * Only an alert is shown here; the setup stays open, and no screen switch happens, unlike
     * NewGameListener.
     */
    @Override
    public void onReady() {
        // map download, not supported here
        Alerts.showMessage(Messages.translate("TemplateSetupDoesNotSupportMapDownloadETC[i18n]: Template setup doesn't support map downloads. Download beforehand."));
    }

    /**
     * The setup button is closed first, and then the template starts; of the arguments, only world
     * and gameConfig reach the template.
     */
    @Override
    public void launch(Realm realm, World world, String name, String description, int difficulty, Seat[] players, GameSetupBase gameOptions, GameConfig gameSetup, GameSettings gameConfig) {
        // close self
        menu.close();

        // launch game
        template.start(world, gameConfig);
    }

}
