package com.brineno.app.screen;

import com.brineno.app.campaign.Scenario;
import com.brineno.app.ai.GameScreen2;
import com.brineno.app.ai.Updater;
import com.brineno.app.world.GameSnapshot;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.objective.GameSettings;
import com.brineno.app.objective.Objective;
import com.brineno.app.dialogs.AiRunnerScreen;
import com.brineno.app.dialogs.ScenarioEditorListener;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.random.SeededRandom;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;

/**
 * Switches between the items and settings panels and starts play tests and AI runs from the
 * scenario editor.
 */
class EditorEvents implements ScenarioEditorListener {
	
	final MapEditorScreen owner;

	EditorEvents(MapEditorScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void onReset() {
		// show the items panel, hide the settings panel
		owner.itemsPanel.show();
		owner.settingsPanel.hide();
		
		// refresh the items panel
		owner.itemsPanel.refresh();
	}

	@Override
	public void onPartSelected(int partType) {
		// hide the items panel, show the settings panel
		owner.itemsPanel.hide();
		owner.settingsPanel.show();
		
		// refresh the settings panel
		owner.settingsPanel.refresh();
	}
	
	/**
	 * Builds a throwaway world from the scenario, gives the local account the chosen nation and
	 * opens it in a play screen; any failure shows an error dialog and the editor is not paused.
	 */
	@Override
	public void onPlayTest() {
		try {
			// determine the player/nation we play
			Scenario scenario = owner.mapModel.getScenario();
			Player player;
			if (owner.mapModel.getActiveSchema() != null) {
				player = owner.mapModel.getActiveSchema();
			} else {
				// pick first nation on map as default
				player = scenario.getGame().getPlayerAt(0);
			}
			
			// create world file
			UserId config = null;
			String worldName = Messages.translate(scenario.getName());
			String worldDescription = null;
			Picture2 worldIcon = null;
			GameSettings settings = GameSettings.loadSettings(scenario);
			// Exit confirmation is turned off so leaving the play test doesn't prompt.
			settings.setConfirmExit(Boolean.FALSE);
			Objective objective = Objective.create();
			World world = World.create(scenario, config, worldName, worldDescription, worldIcon, settings, objective);
			
			// set up the game
			Updater.setupGame(world, CalendarTime.currentTime(), SeededRandom.create());
			
			// assign the local account to the selected nation
			Account aiAccount = com.elvovex.lib.gear.game.ai.Seat.createDefault().getPlayer();
			// Table sized for the one local account.
			KeyedList aiEntry = new KeyedList(1L);
			aiEntry.add(aiAccount);
			Updater.assignNation(world, aiAccount.getUser(), world.getPlayerByKey(player.getKey()));
			
			// start the game
			Updater.startGame(world, CalendarTime.currentTime());
			
			// take a snapshot of the first stage of the game
			GameSnapshot snapshot = GameSnapshot.create(world, aiEntry);
			
			// keep the editor's campaign assets and open the play screen
			owner.mapModel.getSettings().retain();
			
			// The play session releases the campaign assets it is given when it ends, so the
			// editor retains them just before handing them over.
			owner.transitionTo(new PlayScreen(new GameScreen2(owner.mapModel.getSettings(), snapshot, null), null));
		} catch (Exception e) {
			Alerts.showError(e);
		}
	}
	
	@Override
	public void onAIRun() {
		try {
			owner.display(new AiRunnerScreen(owner.mapModel.getBundle(), owner.mapModel.getScenario().getCreator()));
		} catch (Exception e) {
			Alerts.showError(e);
		}
	}

}
