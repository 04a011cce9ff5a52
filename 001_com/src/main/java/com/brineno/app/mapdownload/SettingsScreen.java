package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.screen.SlotScreen;
import com.brineno.app.settings.SettingsPanel;
import com.elvovex.lib.core.layout.ui.widget.container.Container;
import com.elvovex.lib.gear.gui.form.editor.SettingsEditor;

/**
 * The settings menu screen. It holds a System entry and opens the settings editor in the container
 * it is given.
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
		SystemButton systemButton = new SystemButton(this, "System[i18n]: System", -16728090, defaultSlot);
		this.addItem(systemButton);
	}
	
	@Override
	public boolean onSettings(Container source) {
		SettingsEditor editor = new SettingsEditor(BrineNoApp.getSettings(), new SettingsPanel());
		source.setContent(editor.addDoneListener(new SettingsOpenListener(this)));
		return true;
	}
	
}
