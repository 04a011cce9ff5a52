/*
 * Starts a new single-player game on a random installed map. It fails at once when no pack is
 * installed; otherwise it picks a random pack and a random sheet within it, then asks the module
 * loader for that scenario. NewGameProgressCallback then calls createMatch, which builds a world
 * with the given objective and AI level, seats one default account on a randomly chosen active
 * player and starts the world. The resulting snapshot is shown through NewGameLoadCallback.
 */
package com.brineno.app.launch;

import com.brineno.app.main.BrineNoApp;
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
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.random.SeededRandom;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale.clock.CalendarTime;

public final class NewGameTask extends GameApp {

	/**
	 * Objective handed to World.create for the new world.
	 */
	private Objective mapEntry;
	/**
	 * AI level written into the game settings as their theme.
	 */
	private AiLevel type;
	
	
	public NewGameTask(Objective mapEntry, AiLevel type) {
		this.mapEntry = mapEntry;
		this.type = type;
	}
	
	@Override
	public void onDone(Callback callback) {
		// With a count of zero there is no pack to pick, so the request fails here before
		// MathUtil.randomInt would be given zero.
		if (((WareLauncher) BrineNoApp.getSettings().getDelegate()).getCount() <= 0) {
			// tell user that we need maps to be installed
			callback.fail(new FullException("NoInstalledMapsFoundETC[i18n]: No installed maps found."));
		} else {
			// pick a random map pack and a random level within it
			PackHandle mapPack = ((WareLauncher) BrineNoApp.getSettings().getDelegate()).getEntryAt(MathUtil.randomInt(((WareLauncher) BrineNoApp.getSettings().getDelegate()).getCount()));
			// The pack id is kept on the progress callback so the matching module can be loaded
			// after the scenario.
			PackId mapId = mapPack.getPack().getPack();
			ByteValue mapLevel = mapPack.getPack().getSheet(MathUtil.randomInt(mapPack.getPack().getSheetCount())).getSource();
			
			ModuleLoader.getInstance().loadBundleScenario(new NewGameProgressCallback(NewGameTask.this, callback, mapId), ((WareLauncher) BrineNoApp.getSettings().getDelegate()).moduleFor(mapId), mapLevel);
		}
	}
	
	GameSnapshot createMatch(Scenario map) throws FullException {
		// get hosting server
		UserId server = null;
		
		// game description
		String game = Messages.translate(map.getName());
		String description = null;
		Picture2 picture = null;
		
		// Settings start from the scenario's own and are then overridden: auto repeat, exit
		// confirmation and debug mode on, and the theme set from the chosen AI level.
		GameSettings settings = GameSettings.loadSettings(map);
		settings.setAutoRepeat(true);
		settings.setConfirmExit(true);
		settings.setTheme(type);
		settings.setDebugMode(true);
		
		// setup world state
		World world = World.create(map, server, game, description, picture, settings, mapEntry);
		Updater.setupGame(world, CalendarTime.currentTime(), SeededRandom.create());
		
		// actor section
		Account actor = com.elvovex.lib.gear.game.ai.Seat.createDefault().getPlayer();
		// Single-entry actor list holding the only human seat, stored with the world in the
		// snapshot.
		KeyedList actors = new KeyedList(1L);
		actors.add(actor);
		
		// assign players: pick a random active player
		Player selectedPlayer = null;
		// The random number is how many active players to skip. For example, a result of 2 makes
		// the loop pass two active players and take the third.
		int selectedPlayerCount = MathUtil.randomInt(world.countPlayersWithFlag());
		for (int i=0; i < world.count(); i++) {
			Player player = world.getPlayerAt(i);
			
			if (player.isActive()) {
				if (selectedPlayerCount == 0) {
					selectedPlayer = player;
					break;
				} else {
					selectedPlayerCount--;
				}
			}
		}
		
		// Binds the default account's user to the chosen player before the world is started.
		Updater.assignNation(world, actor.getUser(), selectedPlayer);
		
		// start the world
		Updater.startGame(world, CalendarTime.currentTime());
		
		// Pairs the started world with the actor list; the progress callback loads the module for
		// it next.
		return GameSnapshot.create(world, actors);
	}
	
	@Override
	public boolean isFullscreen() {
		return false;
	}
}
