package com.brineno.app.dialogs;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.layout.widget.Widget;
import com.elvovex.lib.layout.widget.control.basic.Button;
import com.elvovex.lib.layout.widget.control.basic.ComboBox;
import com.elvovex.lib.layout.widget.control.basic.Label;
import com.elvovex.lib.layout.widget.panel.Panel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;

/**
 * The dialog to configure the relation towards a player.
 */
public class ConfigureRelationDialog extends AbstractLabelledComponent {

	/**
	 * Builds the dialog with one combo entry per stance, preselecting the stance the active schema
	 * currently holds towards the player.
	 */
	public ConfigureRelationDialog(ApplyCallback callback, MapEditor game, Player player) {
		super(Messages.translate("ConfigureRelation[i18n]: Configure Relation"));
		
		// create content
		Panel content = Components.createVertical(16);
		setContent(Components.createSized(content, 450, 340));
		
		// combo box
		ComboBox relationList = new ComboBox(Stance.getAll().length);
		// Combo indices follow the order of Stance.getAll(), and RelationApplyAction maps the
		// selected index back through the same array, so that order must stay stable between the
		// two.
		for (int i = 0; i < Stance.getAll().length; i++) {
			Stance stance = Stance.getAll()[i];
			relationList.addText(stance.toString());
			// If no stance matches, nothing is preselected here.
			if (game.getActiveSchema().militaryState.getStance(player) == stance) {
				relationList.setSelectedIndex(i);
			}		
		}
		
		// The label column is fixed at 180 wide so the combo box takes the remaining width.
		Widget[] relation = {Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("Relation[i18n]: Relation"))), 180), relationList};
		content.add(Components.createHorizontalSpan(".-", relation));

		// The filler grid pushes the apply button to the bottom of the dialog.
		content.addFill(Components.createGrid());
	
		
		// apply button to continue
		Button applyButton = new Button(Messages.translate("Apply[i18n]: Apply"));
		applyButton.setState(Enablement.ENABLED_HIGHLIGHTED);
		applyButton.setAction(new RelationApplyAction(this, relationList, game, player, callback));
		content.add(Components.createMiddleCenter(Components.createLine(applyButton, 120)));
	}

}
