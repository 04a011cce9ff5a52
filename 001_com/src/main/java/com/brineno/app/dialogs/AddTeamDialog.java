/*
 * Lays out a dialog with a dropdown of the league types that have no province-type match, each
 * shown with its icon, and an Add button. The dropdown and provinceIds are filled in step, so a
 * row index identifies its ProvinceType. When pressed, AddTeamApplyAction reads that pairing and
 * then notifies the given listener.
 */
package com.brineno.app.dialogs;

import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.collection.ObjectList;

/**
 * The dialog to add a team.
 */
public class AddTeamDialog extends AbstractLabelledComponent {

	public AddTeamDialog(TeamAddedListener listener, MapEditor game) {
		super(Messages.translate("AddTeam[i18n]: Add Team"));
		
		// create content
		WeightedLinearLayout content = UiFactory.newVerticalStripSized(16);
		setLabel(UiFactory.newGrid(content, 480, 280));
		
		// combo box
		Dropdown provinceList = new Dropdown(game.getActiveSchemaSet().getLeagueCount()+1);
		ObjectList provinceIds = new ObjectList(game.getActiveSchemaSet().getLeagueCount()+1);
		
		for (int i = 0; i < game.getActiveSchemaSet().getLeagueCount(); i++) {
			ProvinceType type = game.getActiveSchemaSet().getLeagueAt(i);
			// Leagues for which hasProvinceTypeMatch returns true get no row. When every league
			// matches, both lists stay empty.
			if (!game.getActiveSchemaSet().hasProvinceTypeMatch(type)) {
				provinceList.add(type.toString(), GuiFactory.createScaled(GuiFactory.createAlignedCenterMiddle(game.getSettings().leagueLook(type).getStart()), 20, 20));
				provinceIds.add(type);
			}
		}
			
		// select first
		provinceList.setSelectedIndex(0);
		
		Component[] coalition = {UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Coalition[i18n]: Coalition"))), 180), provinceList};
		content.addChild(UiFactory.newSpannedRow(".-", coalition));

		content.addWeighted(UiFactory.newCanvas());
	
		// apply button to continue
		Handle applyButton = new Handle(Messages.translate("Add[i18n]: Add"));
		applyButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		// The apply action gets the dropdown and provinceIds together so it can translate the
		// selected index back to a type when pressed.
		applyButton.setListener(new AddTeamApplyAction(this, provinceList, provinceIds, game, listener));
		content.addChild(UiFactory.newCellMiddleCenter(UiFactory.newRelativeWidth(applyButton, 120)));
	}

}
