/*
 * Builds the AI options panel as a grid with rows for the AI toggle, a difficulty dropdown and a
 * handicap toggle. Each row has a label, and the toggle rows also have a help button. configure
 * rebuilds every row and replaces the controls, so the getters read whatever configure last
 * created. Calling a getter before configure fails because the control fields are still null.
 */
package com.elvovex.lib.gear.game.setup.player.option;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.Layouts;
import com.elvovex.lib.core.ui.component.Platform;
import com.elvovex.lib.core.ui.component.Toolkit;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.core.ui.view.element.container.layout.Grid;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.PushButton2;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.gear.game.ai.AiLevel;

public class AiSettingPage extends AiSetting {
	
	private Grid panel;
	private Toggle aiToggle;
	private Dropdown difficulty;
	private Toggle handicapToggle;

	public AiSettingPage() {
		this(Platform.DEFAULT);
	}
	
	public AiSettingPage(Toolkit toolkit) {
		super(toolkit);
		this.panel = Layouts.grid(8);
	}
		
	@Override
	public Component getView() {
		return panel;
	}

	@Override
	public void configure(boolean active, AiLevel level, boolean handicaps) {
		// Clearing first keeps repeated configure calls from stacking duplicate rows.
		panel.clear();
			
		// ai toggle...
		aiToggle = new Toggle(toolkit().checkBoxStyle());
		aiToggle.setChecked(active);
		
		panel.add(Layouts.row(".-...", 
			Layouts.cell(new TextFieldBase(toolkit().labelStyle(), Messages.translate("AI[i18n]: AI"))),
			Layouts.filler(),
			new PushButton2(toolkit().helpStyle(), Messages.translate("AIEnabledOptionETC[i18n]: If enabled, all unused nations (where no human is playing) will be played by the AI. If disabled, all unused nations will be removed.")),
			Layouts.gap(9),
			Layouts.rotate(Layouts.cell(aiToggle), 270)
		));

		
		// difficulty select...
		difficulty = new Dropdown(toolkit().container(), AiLevel.list().length);
		// Items are added in AiLevel.list() order, so a dropdown index is a position in that list.
		for (int i = 0; i < AiLevel.list().length; i++) {
			difficulty.addItem(AiLevel.list()[i].toString());
		}
		// Selects by ordinal, which matches the list position only while list() returns levels in
		// declaration order; for example, ordinal 3 selects the fourth entry.
		difficulty.setSelectedIndex(level.ordinal());
		
		panel.add(Layouts.row("-.", 
			Layouts.cell(new TextFieldBase(toolkit().labelStyle(), Messages.translate("AIDifficulty[i18n]: AI Difficulty"))),			
			Layouts.rotate(Layouts.dropdown(difficulty), 270)
		));

		
		// handicap toggle...
		handicapToggle = new Toggle(toolkit().checkBoxStyle());
		handicapToggle.setChecked(handicaps);
		
		panel.add(Layouts.row(".-...", 
			Layouts.cell(new TextFieldBase(toolkit().labelStyle(), Messages.translate("Handicaps[i18n]: Handicaps"))),
			Layouts.filler(),
			new PushButton2(toolkit().helpStyle(), Messages.translate("HandicapsETC[i18n]: If handicaps are enabled, players that are lower ranked during the game will receive slightly better random events. Events include happiness changes, treasury changes etc. Combat and such are not affected.")),
			Layouts.gap(9),
			Layouts.rotate(Layouts.cell(handicapToggle), 270)
		));
	}

	@Override
	public boolean isAiEnabled() {
		return aiToggle.isChecked();
	}

	@Override
	public AiLevel getLevel() {
		// Maps the selected index back through the same list, the reverse of the selection made in
		// configure.
		return AiLevel.list()[difficulty.getSelectedIndex()];
	}

	@Override
	public boolean isHandicaps() {
		return handicapToggle.isChecked();
	}

}
