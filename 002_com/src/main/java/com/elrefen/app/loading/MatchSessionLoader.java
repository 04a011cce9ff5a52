/*
 * Starts a single-player game on a randomly picked map. run looks up a ware by a random number and
 * draws a random key from it until the key differs from RandomGenerator.mapType, then builds the
 * board; MatchSessionCallback later calls buildMatch with the resulting scenario. buildMatch
 * configures and starts the game for one human account placed on a randomly chosen human nation.
 */
package com.elrefen.app.loading;

import com.elrefen.app.core.AppLocator;
import com.elrefen.app.ai.runner.RunnerEngineBase;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.core.model.GameSession;
import com.elrefen.app.savegame.RandomGenerator;
import com.elrefen.app.savegame.Scenario;
import com.elrefen.app.rules.GameSettings;
import com.elrefen.app.rules.Match;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.config.BoardFactory;
import com.elrefen.app.tutorial.MainScreen;
import com.elrefen.app.core.service.setup.GameInitializer;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.time.clock.Clock;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.base.util.data.TypeKey;
import com.elvovex.lib.base.util.random.RandomSource;
import com.elvovex.lib.boot.core.task.schedule.Callback;
import com.elvovex.lib.gear.game.setup.player.AiLevel;
import com.elvovex.lib.gear.game.setup.player.HumanPlayer;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountList;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.ware.item.Ware;
import com.elvovex.lib.gear.ware.item.query.WareResult;

public class MatchSessionLoader extends RunnerEngineBase {
	
	// the map
	private Match match;
	/**
	 * Stored as the game settings' owner in buildMatch.
	 */
	private AiLevel level;

	public MatchSessionLoader(Match match, AiLevel level) {
		this.match = match;
		this.level = level;
	}

	@Override
	public void run(Callback callback) {
		// -> first random key which doesn't correspond to map type
		WareResult result;
		TypeKey key;
		// BoardFactory.create runs only on the draw that sets found, so one board is requested per
		// run.
		boolean found = false;

		// make sure we don't pick the mapType!
		while (!found) {
			// a random ware
			result = ((MainScreen) AppLocator.getInstance().getScreen()).findWare(MathUtil.nextRandomInt(((MainScreen) AppLocator.getInstance().getScreen()).getGameWareId()));

			// random key element
			Ware ware = ((Ware) result.getData().getValue());
			// The key index is drawn against the entry count of the chosen ware's data.
			key = result.getData().getEntry      (MathUtil.nextRandomInt(result.getData().getCount())).getKey();
			if (!key.equals(RandomGenerator.mapType)) {
				found = true;

				BoardFactory.create(new MatchSessionCallback(this, callback, ware), ((MainScreen) AppLocator.getInstance().getScreen()).sessionFor(ware), key);
			}
		}
		
	}

	GameSession buildMatch(Scenario scenario) throws LocalizedException {
		// id
		ObjectId objectId = null;

		// name
		String name = Messages.getMessage(scenario.getName());

		// description
		String description = null;

		// image
		Pict icon = null;

		// create settings
		GameSettings settings = GameSettings.load(scenario);

		// Rebels, ruins and races are all switched on, unlike the tutorial setup.
		settings.setAllowRebels(true);
		settings.setAllowRuins(true);
		settings.setOwner(level);
		settings.setAllowRaces(true);
		
		// create new game
		Game2 game = Game2.create(scenario, objectId, name, description, icon, settings, match);

		// initialize
		GameInitializer.initialize(game, Clock.getInstance(), RandomSource.getInstance());
		
		// account (only one player)
		AccountList accounts;
		Account account;

		// One human account numbered 0 is the session's only player.
		account = HumanPlayer.createNumbered(0);

		accounts = new AccountList(1);
		accounts.add(account);

		// nation
		Nation s;

		// get one nation
		int rnd = MathUtil.nextRandomInt(game.getStartNationIndex());
		// Picks the rnd-th human nation, counting from zero and skipping non-human ones. With rnd
		// 2 and human nations at indices 1, 3, 4 and 6, index 1 lowers rnd to 1, index 3 lowers it
		// to 0, and index 4 is chosen. With fewer than rnd+1 human nations, s stays null.
		s = null;
		for (int q=0; q<game.getNationCount(); q++) {
			Nation t = game.getNation(q);
			if (t.isHuman()) {
				if (rnd == 0) {
					s = t;
					break;
				} else {
					// next
					rnd--;
				}
			}
		}
		GameInitializer.assignNation(game, account.getAccountId(), s);

		// start
		GameInitializer.start(game, Clock.getInstance());

		// finally create handle
		return GameSession.create(game, accounts);
	}

}
