/*
 * Starts a tutorial for a sequence type. The settings handler, cast to TutorialMissions, gives the
 * pack and scenario to load and later the player index to take. After the scenario loads,
 * TutorialProgressCallback calls createTutorial, which builds a world with fixed settings and a
 * fresh objective, seats one default account on that player and starts the world.
 * TutorialLoadCallback then shows the game.
 */
package com.brineno.app.launch;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.rules.service.WareLauncher;
import com.brineno.app.ai.Updater;
import com.brineno.app.screen.GameApp;
import com.brineno.app.bundle.ModuleLoader;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.world.GameSnapshot;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.objective.GameSettings;
import com.brineno.app.objective.Objective;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.tutorial.SequenceType;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.random.SeededRandom;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale.clock.CalendarTime;

public final class TutorialTask extends GameApp {

	/**
	 * Read by both tutorial callbacks: to find the module pack and as the play screen's second
	 * argument.
	 */
	SequenceType level;
	
	
	public TutorialTask(SequenceType level) {
		this.level = level;
	}
	
	@Override
	public void onDone(Callback callback) {
		// The module comes from the pack the handler gives for level, and the scenario inside it
		// from scenarioFor of the same level.
		ModuleLoader.getInstance().loadBundleScenario(new TutorialProgressCallback(this, callback), ((WareLauncher) BrineNoApp.getSettings().getDelegate()).moduleFor(((TutorialMissions) BrineNoApp.getSettings().getHandler()).packFor(level)),
				((TutorialMissions) BrineNoApp.getSettings().getHandler()).scenarioFor(level));
	}
	
	GameSnapshot createTutorial(Scenario map) throws FullException {
		// get hosting server
		UserId server = null;
		
		// game description
		String game = Messages.translate("Tutorial[i18n]: Tutorial");
		String description = null;
		Picture2 picture = null;
		
		// Unlike a new game, auto repeat, exit confirmation and debug mode are off, and the theme
		// is fixed to casual rather than passed in.
		GameSettings settings = GameSettings.loadSettings(map);
		settings.setAutoRepeat(false);
		settings.setConfirmExit(false);
		settings.setTheme(AiLevel.CASUAL);
		settings.setDebugMode(false);
		
		// setup world state
		World world = World.create(map, server, game, description, picture, settings, Objective.create());
		Updater.setupGame(world, CalendarTime.currentTime(), SeededRandom.create());
		
		// actor section
		Account actor = com.elvovex.lib.gear.game.ai.Seat.createDefault().getPlayer();
		KeyedList actors = new KeyedList(1L);
		actors.add(actor);
		
		// assign players
		int index = ((TutorialMissions) BrineNoApp.getSettings().getHandler()).playerIndexFor(level);
		
		// The player comes from the index the handler gives for this level, not from a random pick
		// as in a new game.
		Player selectedPlayer = world.getPlayerAt(index);
		Updater.assignNation(world, actor.getUser(), selectedPlayer);
		
		// start the world
		Updater.startGame(world, CalendarTime.currentTime());
		
		// Pairs the started world with the single actor; the progress callback loads the module
		// for it next.
		return GameSnapshot.create(world, actors);
	}
	
	@Override
	public boolean isFullscreen() {
		return false;
	}
}
