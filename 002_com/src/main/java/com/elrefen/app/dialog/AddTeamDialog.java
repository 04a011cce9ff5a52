/*
 * Builds a dialog listing the teams not yet in the game, each with a 20-by-20 icon from its board
 * slot, and an Add button that hands the chosen entry to AddTeamAction. The combo box and the
 * parallel team list are filled in the same order, so a selected index picks the matching Team.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.game.board.nation.Team;
import com.elrefen.app.core.service.session.GameSetup;
import com.elvovex.lib.base.graphics.image.TextPainter;
import com.elvovex.lib.base.gui.Layouts;
import com.elvovex.lib.base.gui.widget.component.container.layout.Layout;
import com.elvovex.lib.ui.control.ComboBox;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.base.gui.widget.style.ButtonMode;
import com.elvovex.lib.text.Messages;

import java.util.ArrayList;
import java.util.List;

public class AddTeamDialog extends BaseDialog {

	public AddTeamDialog(DialogCallback callback, GameSetup game) {
		// set title
		super(Messages.getMessage("AddTeam[i18n]: Add Team"));

		// create layout container
		Layout layout = Layouts.padded(16);
		this.setContent(Layouts.frame(layout, 480, 280));

		//// body ////

		// selectable list
		ComboBox listBox = new ComboBox(game.getGame().getNationCount()+1);
		
		// filled list
		List list = new ArrayList(game.getGame().getNationCount()+1);
		
		// build select list
		for (int p=0; p<game.getGame().getTeamCount(); p++) {
			Team team = game.getGame().getTeam(p);

			// already in game?
			if (!game.getGame().isMember(team)) {
				// The addItem here and the list.add below must stay paired; skipping one would
				// shift every later index AddTeamAction reads.
				listBox.addItem(team.toString(), TextPainter.scaled(TextPainter.iconOf(game.getBoard().getTeamSlot(team).getImage()), 20, 20));

				// add to list
				list.add(team);
			}
		}

		// Preselects the first offered team, so pressing Add without choosing adds that one.
		listBox.setSelectedIndex(0);
		layout.add(Layouts.columns(".-", Layouts.sized(Layouts.labelled(new TextFieldBase(Messages.getMessage("Coalition[i18n]: Coalition"))), 160), listBox));

		// space
		layout.addFill(Layouts.spacer());
		
		// add button
		IconButton addButton = new IconButton(Messages.getMessage("Add[i18n]: Add"));
		if (true) addButton.setMode(ButtonMode.ENABLED_HIGHLIGHTED);
		// The action gets the dialog itself so it can close it after calling the callback.
		addButton.setListener(new AddTeamAction(this, listBox, list, game, callback));
		layout.add(Layouts.center(Layouts.sized(addButton, 120)));
	}
	
}
