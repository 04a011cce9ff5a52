/*
 * Builds a small dialog for choosing the current nation's relation towards one other nation. A
 * combo box lists every Relation value with the current relation preselected. The apply button
 * passes the box, game, nation and callback to ApplyRelationAction, which writes the choice and
 * closes the dialog.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.game.control.editor.GameSession;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elvovex.lib.base.gui.Gui;
import com.elvovex.lib.base.gui.component.state.ButtonMode;
import com.elvovex.lib.ui.control.ComboBox;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.base.gui.component.view.layout.panel.LayoutPanel;
import com.elvovex.lib.text.Messages;

/**
 * Configures the relation of the current nation towards another nation.
 */
public class ConfigureRelationDialog extends BaseDialog {
	
	public ConfigureRelationDialog(final ChangeCallback callback, final GameSession game, final Nation player) {
		super(Messages.getMessage("ConfigureRelation[i18n]: Configure Relation"));
		
		final LayoutPanel vertical = Gui.verticalPanel(16);
		this.setContent(Gui.sized(vertical, 450, 340));
		
		final ComboBox relationField = new ComboBox(Relation.getValues().length);
		// Items are added in Relation.getValues() order so that ApplyRelationAction can turn the
		// selected index back into a relation. The entry equal to the current relation towards
		// player is selected.
		for (int i=0; i<Relation.getValues().length; ++i) {
			Relation relation = Relation.getValues()[i];
			relationField.addItem(relation.toString());
			if (game.getCurrentNation().getDiplomacy().getRelation(player)==relation) {
				relationField.setSelectedIndex(i);
			}
		}
		vertical.add(Gui.row(".-", 
				Gui.withWidth(Gui.compact(new TextFieldBase(Messages.getMessage("Relation[i18n]: Relation"))), 160), 
				relationField));

		// finish
		vertical.addFill(Gui.filler());

		final IconButton applyButton = new IconButton(Messages.getMessage("Apply[i18n]: Apply"));
		applyButton.setMode(ButtonMode.ENABLED_HIGHLIGHTED);
		applyButton.setListener(new ApplyRelationAction(this, relationField, game, player, callback));
		vertical.add(Gui.alignRight(Gui.withWidth(applyButton, 120)));
	}
	
}
