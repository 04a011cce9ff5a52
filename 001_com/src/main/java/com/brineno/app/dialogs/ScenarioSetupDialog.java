package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.layout.widget.Widget;
import com.elvovex.lib.layout.widget.control.basic.Button;
import com.elvovex.lib.layout.widget.control.basic.CheckBox;
import com.elvovex.lib.layout.widget.control.basic.Label;
import com.elvovex.lib.layout.widget.control.basic.Separator;
import com.elvovex.lib.layout.widget.panel.Panel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.draw.geom.Dimension2;

/**
 * The setup dialog.
 */
public class ScenarioSetupDialog extends AbstractLabelledComponent {

	/**
	 * Builds the scenario setup: a balanced toggle applied at once, plus buttons opening the teams
	 * and parameters dialogs.
	 */
	public ScenarioSetupDialog(ScenarioSetupListener listener, MapEditor game) {
		super(Messages.translate("ScenarioSetup[i18n]: Scenario Setup"));
		
		// create content
		Panel content = Components.createVertical(4);
		setContent(Components.createSized(content, 420, 280));
		
		// settings
		Panel mainPanel = Components.createVertical(16);
		content.addFill(mainPanel);
		
		// balanced
		CheckBox balancedBox = new CheckBox();
		// The checkbox starts from the schema set's current balanced flag.
		balancedBox.setSelected(game.getActiveSchemaSet().isBalanced());
		// The change takes effect as soon as the box is toggled; there is no apply button here.
		balancedBox.setChangeAction(new BalancedChangeAction(this, game, balancedBox, listener));
		// The label spans the remaining width and the checkbox column is fixed at 120, matching
		// the button columns below.
		Widget[] balancedRow = {Components.createMiddleLeft(new Label(Messages.translate("Balanced[i18n]: Balanced"))), Components.createLine(Components.createMiddleLeft(balancedBox), 120)};
		mainPanel.add(Components.createHorizontalSpan("-.", balancedRow));
				
		// separator
		mainPanel.add(new Separator(Dimension2.HORIZONTAL));
		
		// teams
		Button teamsButton = new Button(Messages.translate("Setup[i18n]: Setup") + "...");
		teamsButton.setAction(new OpenTeamsAction(this, game));
		// Teams are optional, and their dialog works directly on the editor.
		Widget[] teamsRow1 = {Components.createMiddleLeft(new Label(Messages.translate("TeamsOptional[i18n]: Teams (Optional)"))), Components.createMiddleRight(Components.createLine(teamsButton, 120))};
		mainPanel.add(Components.createHorizontalSpan("-.", teamsRow1));
		
		// separator
		mainPanel.add(new Separator(Dimension2.HORIZONTAL));
		
		// parameters
		Button optionsButton = new Button(Messages.translate("Setup[i18n]: Setup") + "...");
		optionsButton.setAction(new OpenParametersAction(this, game));
		Widget[] teamsRow2 = {Components.createMiddleLeft(new Label(Messages.translate("Parameters[i18n]: Parameters"))), Components.createMiddleRight(Components.createLine(optionsButton, 120))};
		mainPanel.add(Components.createHorizontalSpan("-.", teamsRow2));
		
		// The filler grid keeps the rows at the top.
		mainPanel.addFill(Components.createGrid());
		
	}


}
