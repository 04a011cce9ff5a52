package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.screen.SlotScreen;
import com.brineno.app.settings.SettingsPanel;
import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.elvovex.lib.gear.settings.SettingsView2;

/**
 * The settings menu screen. It holds a System entry and puts the settings editor on the page it is
 * given.
 */
public final class SettingsScreen extends SlotScreen {

	/**
	 * Defaults the parent to a new HomeMenu.
	 */
	public SettingsScreen() {
		this(new HomeMenu());
	}

	public SettingsScreen(final SlotScreen parent) {
		super("Settings[i18n]: Settings", parent);
		SystemButton systemButton = new SystemButton(this, "System[i18n]: System", -16728090, SLOT_19);
		this.addItem(systemButton);
	}
	
	@Override
	public boolean accepts(Context source) {
		// The framework's settings page, with the game's own settings below its rows.
		SettingsView2 editor = new com.elvovex.lib.gear.settings.SettingsPanel();
		editor.setChangeListener(new SettingsOpenListener(this));
		editor.load(BrineNoApp.getSettings().getCallback(), new SettingsPanel(), false);
		source.add(editor.getView(), true);
		return true;
	}
	
}
