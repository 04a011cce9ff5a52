package com.elvovex.lib.gear.game.setup.player.option;

import com.elvovex.lib.core.ui.component.Component;
import com.elvovex.lib.core.ui.component.ComponentType;
import com.elvovex.lib.core.ui.component.Toolkit;
import com.elvovex.lib.gear.game.setup.player.AiLevel;

/**
 * Always created through factory; AiSettingPage is the implementation shown.
 */
public abstract class AiSetting extends Component {
	
	public static final ComponentType factory = new AiSettingFactory(); 

	protected AiSetting(Toolkit toolkit) {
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
