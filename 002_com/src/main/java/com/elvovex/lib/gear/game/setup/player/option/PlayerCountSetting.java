package com.elvovex.lib.gear.game.setup.player.option;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Always produced through factory; the only shown implementation is HotseatSetting.
 */
public abstract class PlayerCountSetting extends ViewHost {
	
	public static final ViewKey factory = new PlayerCountSettingFactory(); 

	protected PlayerCountSetting(ViewCache toolkit) {
		super(toolkit);
	}

	/** 
	 * Sets the number of players to show. This removes any values currently stored with this
	 * control (effectively calling "clear").
	 */
	public abstract void setPlayerCount(int players);
	
	/** Returns the currently selected player count. */
	public abstract int getPlayerCount();

}
