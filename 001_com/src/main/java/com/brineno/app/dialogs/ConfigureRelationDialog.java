/*
 * Shows a dropdown of every Stance for one player, preselecting the active schema's current
 * relation towards that player, and an Apply button. RelationApplyAction reads the selection,
 * writes it to the editor and runs the given callback.
 */
package com.brineno.app.dialogs;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;

/**
 * The dialog to configure the relation towards a player.
 */
public class ConfigureRelationDialog extends AbstractLabelledComponent {

	public ConfigureRelationDialog(ApplyCallback callback, MapEditor game, Player player) {
		super(Messages.translate("ConfigureRelation[i18n]: Configure Relation"));
		
		// create content
		WeightedLinearLayout content = UiFactory.newVerticalStripSized(16);
		setContent(UiFactory.newGrid(content, 450, 340));
		
		// combo box
		Dropdown relationList = new Dropdown(Stance.getAll().length);
		for (int i = 0; i < Stance.getAll().length; i++) {
			Stance stance = Stance.getAll()[i];
			relationList.add(stance.toString());
			// Selects the row whose stance equals the current relation. Rows follow
			// Stance.getAll() order, which RelationApplyAction relies on to map the index back to
			// a stance. If no stance matches, no row is explicitly selected here.
			if (game.getActiveSchema().militaryState.getRelation(player) == stance) {
				relationList.setSelectedIndex(i);
			}		
		}
		
		Component[] relation = {UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Relation[i18n]: Relation"))), 180), relationList};
		content.addChild(UiFactory.newSpannedRow(".-", relation));

		content.addWeighted(UiFactory.newCanvas());
	
		
		// apply button to continue
		Handle applyButton = new Handle(Messages.translate("Apply[i18n]: Apply"));
		applyButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		// The player is passed along so the apply action sets the relation for the same player
		// this dialog was opened for.
		applyButton.setListener(new RelationApplyAction(this, relationList, game, player, callback));
		content.addChild(UiFactory.newCellMiddleCenter(UiFactory.newRelativeWidth(applyButton, 120)));
	}

}
