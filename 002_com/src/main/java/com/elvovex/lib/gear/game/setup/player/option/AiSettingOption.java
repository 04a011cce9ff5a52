/*
 * Wraps an AiSetting view. It configures the view with initial AI values at construction and reads
 * the current values back from its controls on each getter call.
 */
package com.elvovex.lib.gear.game.setup.player.option;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.game.ai.AiLevel;

public class AiSettingOption extends DelegatingView {

	public AiSettingOption(boolean active, AiLevel level, boolean handicaps) {
		// Resolves the setting through the default view lookup with the AI settings key, then
		// casts it to AiSetting.
		this((AiSetting) DEFAULT.resolve(AiSetting.factory), active, level, handicaps);
	}
	
	public AiSettingOption(AiSetting setting, boolean active, AiLevel level, boolean handicaps) {
		super(setting);
		setting.configure(active, level, handicaps);		
	}

	public AiSetting getSetting(){
		return (AiSetting) super.getContext();
	}
	
	public boolean isActive() {
		return getSetting().isAiEnabled();
	}

	public AiLevel getLevel() {
		return getSetting().getLevel();
	}

	public boolean isHandicaps() {
		return getSetting().isHandicaps();		
	}
	
	@Override
	public ViewHost getContext() {
		return getSetting();
	}

}
