package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.screen.SlotScreen;
import com.brineno.app.settings.SettingsPanel;
import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.elvovex.lib.gear.gui.form.editor.SettingsEditor;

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
		SettingsEditor editor = new SettingsEditor(BrineNoApp.getSettings(), new SettingsPanel());
		source.add(editor.addDoneListener(new SettingsOpenListener(this)), true);
		return true;
	}
	
}
