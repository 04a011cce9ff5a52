/*
 * Starts a single-player game once the new game options page completes. It sets up the world with
 * the current time and a new seeded random, then collects each seat's player. It snapshots the
 * world with those players, retains the realm and dispatches a game host that resumes a
 * GameScreen2 built from the snapshot and its level. Any exception in these steps is shown as an
 * error instead of propagating.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.ai.GameScreen2;
import com.brineno.app.ai.Updater;
import com.brineno.app.screen.GameHost;
import com.brineno.app.launch.ResumeGameTask;
import com.brineno.app.game.ware.GameWare;
import com.brineno.app.campaign.Realm;
import com.brineno.app.world.GameSnapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.random.SeededRandom;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.game.ai.Seat;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.state.StateLink;

class SinglePlayerGameCallback implements NewGameCallback {

	final SinglePlayerNewGameButton button;
	
	SinglePlayerGameCallback(SinglePlayerNewGameButton button) {
		this.button = button;
	}

	@Override
	public void onGameCreated(StateLink stateLink, Realm realm, World world, String matchId, String selectedSettings, int selectedTimeControl, Seat[] players, GameSetupBase gameOptions, GameConfig gameSetup, GameSettings gameConfig) {
		try {
			Updater.setupGame(world, CalendarTime.currentTime(), SeededRandom.create());
            // Sized to the seat count and filled in seat order, so entry i is the player of
            // players[i]; with no seats the list stays empty.
            KeyedList numbers = new KeyedList(players.length);
            for (int index = 0; index < players.length; index++) {
                numbers.add(players[index].getPlayer());
            }
			// create game snapshot
	        GameSnapshot snapshot = GameSnapshot.create(world, numbers);
			// acquire the realm
			realm.retain();
			// game host with resume game task
            stateLink.dispatch(new GameHost(new ResumeGameTask(new GameScreen2(realm, snapshot, GameWare.getInstance().getLevel(snapshot.getWorld().getCore())), null)));
		} catch (Exception exception) {
			Alerts.showError(exception);
		}
	}

}
