/*
 * Abstract painter that GamePopup fills through populate with an optional record, a manager and an
 * optional session handle. TYPE keys the factory that yields a GameInfoView.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.game.match.record.RecordedSession;

public abstract class GameView extends Painter {

	public static final ViewKey TYPE = new GameViewType(); 
	
	protected GameView(ViewCache environment) {
		super(environment);
	}

	public abstract void populate(RecordedSession record, GameManager game, GameSessionHandle match);

}
