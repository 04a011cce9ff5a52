/*
 * Builds the scenario setup panel with a Balanced toggle and two Setup buttons. The toggle takes
 * effect on release and notifies the listener. The buttons open the teams and parameters dialogs.
 * Unlike the other dialogs here, it has no apply button of its own.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.e.layout.Orientation;

/**
 * The setup dialog.
 */
public class ScenarioSetupDialog extends AbstractLabelledComponent {

	public ScenarioSetupDialog(ScenarioSetupListener listener, MapEditor game) {
		super(Messages.translate("ScenarioSetup[i18n]: Scenario Setup"));
		
		// create content
		WeightedLinearLayout content = UiFactory.newVerticalStripSized(4);
		setContent(UiFactory.newGrid(content, 420, 280));
		
		// settings
		WeightedLinearLayout mainPanel = UiFactory.newVerticalStripSized(16);
		content.addWeighted(mainPanel);
		
		// balanced
		Toggle balancedBox = new Toggle();
		// The toggle starts from the schema set's isActive value, while BalancedChangeAction
		// writes changes through the editor's setBalanced.
		balancedBox.setChecked(game.getActiveSchemaSet().isActive());
		// In this code the listener is handed only to the toggle's release handler, so it is not
		// invoked while the dialog is built.
		balancedBox.setListener(new BalancedChangeAction(this, game, balancedBox, listener));
		Component[] balancedRow = {UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Balanced[i18n]: Balanced"))), UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(balancedBox), 120)};
		mainPanel.addChild(UiFactory.newSpannedRow("-.", balancedRow));
				
		// separator
		mainPanel.addChild(new Slider3(Orientation.HORIZONTAL));
		
		// teams
		Handle teamsButton = new Handle(Messages.translate("Setup[i18n]: Setup") + "...");
		// Both Setup buttons carry the same label text; the caption at the left of each row tells
		// them apart.
		teamsButton.setListener(new OpenTeamsAction(this, game));
		Component[] teamsRow1 = {UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("TeamsOptional[i18n]: Teams (Optional)"))), UiFactory.newCellMiddleRight(UiFactory.newRelativeWidth(teamsButton, 120))};
		mainPanel.addChild(UiFactory.newSpannedRow("-.", teamsRow1));
		
		// separator
		mainPanel.addChild(new Slider3(Orientation.HORIZONTAL));
		
		// parameters
		Handle optionsButton = new Handle(Messages.translate("Setup[i18n]: Setup") + "...");
		optionsButton.setListener(new OpenParametersAction(this, game));
		Component[] teamsRow2 = {UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Parameters[i18n]: Parameters"))), UiFactory.newCellMiddleRight(UiFactory.newRelativeWidth(optionsButton, 120))};
		mainPanel.addChild(UiFactory.newSpannedRow("-.", teamsRow2));
		
		// Weighted filler placed after the parameters row in mainPanel.
		mainPanel.addWeighted(UiFactory.newCanvas());
		
	}


}
