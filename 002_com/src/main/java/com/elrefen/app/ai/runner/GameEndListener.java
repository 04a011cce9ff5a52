package com.elrefen.app.ai.runner;

import com.elrefen.app.ai.AppLocator;
import com.elrefen.app.tutorial.AchievementDefinitions;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.diplomacy.GameScreen;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.ai.ui.Canvas;
import com.elrefen.app.ai.ui.render.dialog.GameEndHandler;

class GameEndListener implements GameEndHandler {
	/** The outer object. */
	final PlayScreen outer;
	
	/** Constructor with access to the outer object. */
	GameEndListener(PlayScreen outer) {
		this.outer = outer;
	}
	
	/**
	 * Ends the turn for the given nation, shows the game-over canvas and returns to the menu.
	 */
	@Override
	public void onGameEnd(Nation nation) {
		// game over...
		((GameScreen)outer.getController().getTurn()).end(nation);
		((GameScreen)outer.getController().getTurn()).refresh();

		AppLocator.getScreens().show(Canvas.GAME_OVER);

		// show menu...
		outer.showMenu();
		
		// award once if the nation ends with more than 7x the player's strength
		if (((AchievementDefinitions) AppLocator.getPlatform().getAchievements()).getCount(AchievementDefinitions.awardLocalToughGuy) <= 0L) {
			Game2 g = (Game2) outer.getController().getGame();      
			// Given strength as 7x, strength 10 needs the nation above 70; multiplying can
			// overflow for large values.
			if (((Nation) outer.getController().getPlayer()).getStrength(g) * 7 < nation.getStrength(g)) {
				((AchievementDefinitions) AppLocator.getPlatform().getAchievements()).addCount(AchievementDefinitions.awardLocalToughGuy, 1L);
			}
		}
	}

	@Override
	public void onClose() {
		// show menu...
		outer.showMenu();
	}
	
}
