/*
 * Game information that also exposes the current game view and the visibility rule to apply to it.
 */
package com.elrefen.app.manual;

import com.elrefen.app.game.savegame.GameView;
import com.elvovex.lib.gear.director.GameInfo;

public interface VisibilityContext extends GameInfo {

	// access the game state
	public GameView getGame();
	public VisibilityRule getVisibility();
	
}
