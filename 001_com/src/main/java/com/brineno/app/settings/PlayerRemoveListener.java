package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.base.model.ColorListener;
import com.elvovex.lib.base.model.ColorSetting;
import com.elvovex.lib.boot.base.gfx.paint.color.Color;

/**
 * Color listener that writes the chosen color under this setting's key.
 */
class PlayerRemoveListener implements ColorListener {

	final ColorSetting player;
	final SettingsPanel owner;

	PlayerRemoveListener(SettingsPanel owner, ColorSetting player){
		this.owner = owner;
		this.player = player;
	}
	
	@Override
	public void colorSelected(Color color) {
		// Fetches settings each time; the owner panel is kept but unused.
		Settings settings = (Settings) BrineNoApp.getInstance().getSettings();
	    settings.setColor(player.getKey(), color);
	}
}
