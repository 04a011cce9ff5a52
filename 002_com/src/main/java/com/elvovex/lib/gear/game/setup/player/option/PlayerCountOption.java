package com.elvovex.lib.gear.game.setup.player.option;

import com.elvovex.lib.core.ui.component.Component;
import com.elvovex.lib.core.ui.component.ComponentBase;

/**
 * Wraps a player-count setting made through the registry and sets its initial count.
 */
public class PlayerCountOption extends ComponentBase {

	public PlayerCountOption(int players) {
		this((PlayerCountSetting) REGISTRY.create(PlayerCountSetting.factory), players);
	}
	
	public PlayerCountOption(PlayerCountSetting setting, int players) {
		super(setting);
		// Setting the count rebuilds the control, so any earlier selection is lost.
		setting.setPlayerCount(players);		
	}

	public PlayerCountSetting getSetting(){
		return (PlayerCountSetting) super.component();
	}
	
	public int getCount() {
		return getSetting().getPlayerCount();
	}
	
	@Override
	public Component component() {
		return getSetting();
	}

}
