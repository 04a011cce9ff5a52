package com.elvovex.lib.gear.game.setup.player.option;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.game.ai.AiLevel;

/**
 * Always created through factory; AiSettingPage is the implementation shown.
 */
public abstract class AiSetting extends ViewHost {
	
	public static final ViewKey factory = new AiSettingFactory(); 

	protected AiSetting(ViewCache toolkit) {
		super(toolkit);
	}

	/** 
	 * Sets the AI configuration...
	 * - whether AI should be active or not
	 * - the AI level to use
	 * - whether handicaps should be used
	 */
	public abstract void configure(boolean active, AiLevel level, boolean handicaps);
	
	/**
	 * Values reflect the current control state after configure.
	 */
	public abstract boolean isAiEnabled();
	public abstract AiLevel getLevel();
	public abstract boolean isHandicaps();
	
}
