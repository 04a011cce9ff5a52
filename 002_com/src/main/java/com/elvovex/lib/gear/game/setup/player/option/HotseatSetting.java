/*
 * Builds a human-player-count panel with one dropdown offering 1 up to the given count, where
 * counts of two or more are marked as hotseat play. setPlayerCount rebuilds the panel and its
 * dropdown, and getPlayerCount reads the selection. Until setPlayerCount has run, getPlayerCount
 * fails because the dropdown is null.
 */
package com.elvovex.lib.gear.game.setup.player.option;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.Layouts;
import com.elvovex.lib.core.ui.component.Platform;
import com.elvovex.lib.core.ui.component.Toolkit;
import com.elvovex.lib.core.ui.view.element.Element;
import com.elvovex.lib.core.ui.view.element.container.layout.Grid;
import com.elvovex.lib.ui.control.ComboBox;
import com.elvovex.lib.ui.control.PushButton;
import com.elvovex.lib.ui.control.TextFieldBase;

public class HotseatSetting extends PlayerCountSetting {
	
	private Grid panel;
	private ComboBox choice;

	public HotseatSetting() {
		this(Platform.DEFAULT);
	}
	
	public HotseatSetting(Toolkit toolkit) {
		super(toolkit);
		this.panel = Layouts.grid(8);
	}
		
	@Override
	public Element element() {
		return panel;
	}

	@Override
	public void setPlayerCount(int players) {
		panel.clear();
		
		// configure player count...
		choice = new ComboBox(toolkit().container(), players);
		for (int i = 0; i < players; i++) {
			// For 3 players the items are "1", "2 - Hotseat" and "3 - Hotseat", with the suffix
			// text coming from the translated message.
			choice.addItem(String.valueOf(i + 1) + ((i >= 1) ? " - " + Messages.getMessage("Hotseat[i18n]: Hotseat") : ""));
		}
		// first is the default
		choice.setSelectedIndex(0);
		
		panel.add(Layouts.row(".-...", 
			Layouts.cell(new TextFieldBase(toolkit().labelStyle(), Messages.getMessage("HumanPlayers[i18n]: Human Players"))),
			Layouts.filler(),
			new PushButton(toolkit().helpStyle(), Messages.getMessage("HumanPlayersETC[i18n]: Choose a number greater or equal to 2 for hotseat play. Players will be able to enter their orders after each other on this very same computer.")),
			Layouts.gap(9),
			Layouts.rotate(Layouts.dropdown(choice), 270)
		));
	}

	@Override
	public int getPlayerCount() {
		// Items are one-based, so index 2 means 3 players.
		return choice.getSelectedIndex() + 1;
	}

}
