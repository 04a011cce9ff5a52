package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.screen.Screen;
import com.elvovex.lib.base.ui.screen.ScreenContext;
import com.elvovex.lib.base.ui.screen.ScreenType;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameManager;

/**
 * Base type for the join check panel. FACTORY is its registry key.
 */
public abstract class AbstractGameCheckPanel extends Screen {
	
	public static final ScreenType FACTORY = new GameCheckProvider();

	protected AbstractGameCheckPanel(ScreenContext parent) {
		super(parent);
	}
	
	public abstract void setCallback(GameCheckCallback callback);
	
	/**
	 * Must be called before the panel is attached, since attach uses game right away.
	 */
	public abstract void initialize(Session game, GameManager theStatus);

}
