/*
 * Starts a tutorial chosen by a ware key. run builds the board from the tutorial ware and key that
 * the config service maps wareKey to; TutorialSessionCallback then calls buildTutorial with the
 * scenario, and TutorialResultCallback finishes the engine. buildTutorial sets up a one-player
 * game on the nation the config names for the key.
 */
package com.elrefen.app.loading;

import com.elrefen.app.core.AppLocator;
import com.elrefen.app.ai.runner.RunnerEngineBase;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.core.model.GameSession;
import com.elrefen.app.savegame.Scenario;
import com.elrefen.app.rules.GameSettings;
import com.elrefen.app.rules.Match;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.config.BoardFactory;
import com.elrefen.app.tutorial.ConfigService;
import com.elrefen.app.tutorial.MainScreen;
import com.elrefen.app.core.service.setup.GameInitializer;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.time.clock.Clock;
import com.elvovex.lib.base.util.random.RandomSource;
import com.elvovex.lib.boot.core.task.schedule.Callback;
import com.elvovex.lib.gear.game.setup.player.AiLevel;
import com.elvovex.lib.gear.game.setup.player.HumanPlayer;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountList;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.ware.key.WareKey;

public class TutorialLoader extends RunnerEngineBase {

	/**
	 * Read by both tutorial callbacks: for the second board build and as the engine's extra
	 * argument.
	 */
	WareKey wareKey;
	
	public TutorialLoader(WareKey wareKey) {
		this.wareKey = wareKey;
	}

	@Override
	public void run(Callback callback) {
		// create board
		BoardFactory.create(new TutorialSessionCallback(this, callback), ((MainScreen) AppLocator.getInstance().getScreen()).sessionFor(((ConfigService) AppLocator.getInstance().getConfig()).getTutorialWare(wareKey)), ((ConfigService) AppLocator.getInstance().getConfig()).getTutorialKey(wareKey));
	}

	/**
	 * A LocalizedException thrown here is forwarded to the listener by TutorialSessionCallback.
	 */
	GameSession buildTutorial(Scenario scenario) throws LocalizedException {
		// id
		ObjectId objectId = null;

		// name
		String name = Messages.getMessage("Tutorial[i18n]: Tutorial");

		// description
		String description = null;

		// image
		Pict icon = null;

		// create settings
		GameSettings settings = GameSettings.load(scenario);

		// Rebels, ruins and races are switched off and the owner is AiLevel.DISABLED, the reverse
		// of the random match setup.
		settings.setAllowRebels(false);
		settings.setAllowRuins(false);
		settings.setOwner(AiLevel.DISABLED);
		settings.setAllowRaces(false);
		
		// create new game
		Game2 game = Game2.create(scenario, objectId, name, description, icon, settings, Match.getDefault());

		// initialize
		GameInitializer.initialize(game, Clock.getInstance(), RandomSource.getInstance());

		// account (only one player)
		Account account = HumanPlayer.createNumbered(0);

		// One human account numbered 0 is the only player.
		AccountList accounts = new AccountList(1);
		accounts.add(account);

		// nation
		Nation s;

		// index given
		s = game.findNation(((ConfigService) AppLocator.getInstance().getConfig()).getTutorialIndex(wareKey));
		// Unlike the random match path, the nation comes from the config index for wareKey, not a
		// random draw; findNation's result is assigned as is.
		GameInitializer.assignNation(game, account.getAccountId(), s);

		// now start
		GameInitializer.start(game, Clock.getInstance());

		// finally create handle
		return GameSession.create(game, accounts);
	}

}
