/*
 * Builds the scenario setup dialog: a checkbox for the scenario's balanced flag and two buttons
 * that open the teams and game parameters dialogs. Clicking the checkbox writes the flag into the
 * game through BalancedAction, which then runs chanceAction.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.game.control.editor.GameSession;
import com.elvovex.lib.base.graphics.geometry.layout.Orientation;
import com.elvovex.lib.base.gui.Gui;
import com.elvovex.lib.ui.control.CheckBox2;
import com.elvovex.lib.ui.control.DirectionalPanel;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.base.gui.component.view.layout.panel.LayoutPanel;
import com.elvovex.lib.text.Messages;

public class ScenarioSetupDialog extends BaseDialog {

	public ScenarioSetupDialog(final Action2 chanceAction, final GameSession game) {
		super(Messages.getMessage("ScenarioSetup[i18n]: Scenario Setup"));

		LayoutPanel v = Gui.verticalPanel(4);
		setContent(Gui.sized(v, 420, 280));

		// contains the balanced flag
		LayoutPanel d = Gui.verticalPanel(16);
		// The rows go into the inner panel d, which takes the dialog's remaining space; empty
		// horizontal panels between the rows give the spacing.
		v.addFill(d);
		
		final CheckBox2 balanced = new CheckBox2();
		// The checkbox starts from the scenario's stored flag, so reopening the dialog shows the
		// current state.
		balanced.setChecked(game.getScenario().isBalanced());
		balanced.setListener(new BalancedAction(this, game, balanced, chanceAction));
		d.add(Gui.row("-.",
				Gui.compact(new TextFieldBase(Messages.getMessage("Balanced[i18n]: Balanced"))),
				Gui.withWidth(Gui.compact(balanced), 120)));
		
		// empty space
		d.add(new DirectionalPanel(Orientation.HORIZONTAL));
		
		// contains team setup
		IconButton teamsButton = new IconButton(Messages.getMessage("Setup[i18n]: Setup")+"...");
		// The teams and parameters buttons share the same label and differ only in the row caption
		// and in the dialog their action opens.
		teamsButton.setListener(new OpenTeamsAction(this, game));
		d.add(Gui.row("-.",
				Gui.compact(new TextFieldBase(Messages.getMessage("TeamsOptional[i18n]: Teams (Optional)"))),
				Gui.alignEnd(Gui.withWidth(teamsButton, 120))));

		// empty space
		d.add(new DirectionalPanel(Orientation.HORIZONTAL));

		// contains game parameters
		IconButton parametersButton = new IconButton(Messages.getMessage("Setup[i18n]: Setup")+"...");
		parametersButton.setListener(new OpenParametersAction(this, game));
		d.add(Gui.row("-.",
				Gui.compact(new TextFieldBase(Messages.getMessage("Parameters[i18n]: Parameters"))),
				Gui.alignEnd(Gui.withWidth(parametersButton, 120))));

		// end space
		d.addFill(Gui.filler());
	}

}
