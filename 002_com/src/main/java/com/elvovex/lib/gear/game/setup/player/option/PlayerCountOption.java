/*
 * Wraps a player-count setting view. It fills the view for the given maximum at construction and
 * reads the chosen count back from the control on each call.
 */
package com.elvovex.lib.gear.game.setup.player.option;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class PlayerCountOption extends DelegatingView {

	public PlayerCountOption(int players) {
		// Looks the setting up through the default view lookup by key.
		this((PlayerCountSetting) DEFAULT.resolve(PlayerCountSetting.factory), players);
	}
	
	public PlayerCountOption(PlayerCountSetting setting, int players) {
		super(setting);
		setting.setPlayerCount(players);		
	}

	public PlayerCountSetting getSetting(){
		return (PlayerCountSetting) super.getContext();
	}
	
	public int getCount() {
		return getSetting().getPlayerCount();
	}
	
	@Override
	public ViewHost getContext() {
		return getSetting();
	}

}
