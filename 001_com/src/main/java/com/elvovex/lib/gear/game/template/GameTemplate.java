package com.elvovex.lib.gear.game.template;

import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.game.director.GearServer;
import com.elvovex.lib.gear.plan.Tagged;

/**
 * A game template handed to the app to open (AppShell.openWare): the app shows the game setup for
 * it, and the finished setup starts the template with the created world and its game settings.
 * Written from its callers (BrineNoApp.openWare, TemplateSetup, TemplateSetupListener).
 */
public interface GameTemplate extends Tagged {

	void start(GearServer world, GameSettings settings);
}
