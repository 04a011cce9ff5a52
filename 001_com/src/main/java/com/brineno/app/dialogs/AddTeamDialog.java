package com.brineno.app.dialogs;

import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.layout.widget.Widget;
import com.elvovex.lib.layout.widget.control.basic.Button;
import com.elvovex.lib.layout.widget.control.basic.ComboBox;
import com.elvovex.lib.layout.widget.control.basic.Label;
import com.elvovex.lib.layout.widget.panel.Panel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.collection.ObjectList;

/**
 * The dialog to add a team.
 */
public class AddTeamDialog extends AbstractLabelledComponent {

	/**
	 * Offers only the types not yet assigned in the schema set, each with a 20x20 icon.
	 */
	public AddTeamDialog(TeamAddedListener listener, MapEditor game) {
		super(Messages.translate("AddTeam[i18n]: Add Team"));
		
		// create content
		Panel content = Components.createVertical(16);
		setContent(Components.createSized(content, 480, 280));
		
		// combo box
		ComboBox provinceList = new ComboBox(game.getActiveSchemaSet().getCoalitionCount()+1);
		ObjectList provinceIds = new ObjectList(game.getActiveSchemaSet().getCoalitionCount()+1);
		
		// provinceList and provinceIds are filled in step, so a combo index maps directly to its
		// type.
		for (int i = 0; i < game.getActiveSchemaSet().getTypeCount(); i++) {
			ProvinceType type = game.getActiveSchemaSet().getType(i);
			if (!game.getActiveSchemaSet().isAssigned(type)) {
				provinceList.addItem(type.toString(), ElementFactory.createScaled(ElementFactory.createMiddleCenter(game.getTables().getTypeEntry(type).getIcon()), 20, 20));
				provinceIds.add(type);
			}
		}
			
		// select first
		provinceList.setSelectedIndex(0);
		
		Widget[] coalition = {Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("Coalition[i18n]: Coalition"))), 180), provinceList};
		content.add(Components.createHorizontalSpan(".-", coalition));

		content.addFill(Components.createGrid());
	
		// apply button to continue
		Button applyButton = new Button(Messages.translate("Add[i18n]: Add"));
		applyButton.setState(Enablement.ENABLED_HIGHLIGHTED);
		applyButton.setAction(new AddTeamApplyAction(this, provinceList, provinceIds, game, listener));
		content.add(Components.createMiddleCenter(Components.createLine(applyButton, 120)));
	}

}
