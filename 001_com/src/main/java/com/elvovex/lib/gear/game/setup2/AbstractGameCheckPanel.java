/*
 * Base for the panel that runs the checks before joining a game; callers must give it a callback
 * and initialize it with the session and game manager before it is shown.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameManager;

public abstract class AbstractGameCheckPanel extends Painter {
	
	public static final ViewKey FACTORY = new GameCheckProvider();

	protected AbstractGameCheckPanel(ViewCache parent) {
		super(parent);
	}
	
	public abstract void setCallback(GameCheckCallback callback);
	
	public abstract void initialize(Session game, GameManager theStatus);

}
