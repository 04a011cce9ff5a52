/*
 * Builds the Edit Province form for one province. It has a name field, a polar toggle and, for
 * land terrain only, a river toggle, each set from the province's current state. The dialog
 * changes nothing itself. It hands the controls to EditProvinceApplyAction, which compares them
 * with the province when Apply is pressed. A null river toggle is how that action knows the
 * province is water.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;

public class EditProvinceDialog extends AbstractLabelledComponent {

	public EditProvinceDialog(com.brineno.app.editor.MapEditor game, com.brineno.app.map.Province province) {
		super(Messages.translate("EditProvince[i18n]: Edit Province"));

		// baseline panels...
		WeightedLinearLayout rootPanel = UiFactory.newVerticalStripSized(4);
		// The grid is 480 by 310; headPanel takes the weighted height, and the Apply button sits
		// below it in rootPanel.
		setContent(UiFactory.newGrid(rootPanel, 480, 310));
		WeightedLinearLayout headPanel = UiFactory.newVerticalStripSized(16);
		rootPanel.addWeighted(headPanel);

		// name...
		com.elvovex.lib.app.ui.dropdown.SingleLineEdit nameText = new SingleLineEdit();
		// The name is shown as its default text (Messages.translateKey), and the apply action turns
		// it back into a message key (Abbreviator.abbreviate) before renaming.
		nameText.setText(Messages.translateKey(province.getName()));
		headPanel.addChild(UiFactory.newSpannedRow(".-",
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Name[i18n]: Name"))), 180), nameText));

		// polar...
		Toggle polarCheckbox = new Toggle();
		// The box is ticked only for NORTH_POLAR; any other hemisphere value shows it unticked.
		polarCheckbox.setChecked(province.getTileSet().getHemisphere() == com.brineno.app.world2.Climate.NORTH_POLAR);
		headPanel.addChild(UiFactory.newSpannedRow(".-",
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Polarsnowy[i18n]: Polar (snowy)"))), 180), 
				UiFactory.newCellMiddleLeft(polarCheckbox)));
		
		// river...
		Toggle riverCheckbox;
		// The river row is only added for land (non-water) terrain.
		if (!province.getTerrain().isWater()) {
			riverCheckbox = new Toggle();
			riverCheckbox.setChecked(province.hasFeature(com.brineno.app.map.TerrainFeature.RIVER));
			headPanel.addChild(UiFactory.newSpannedRow(".-",
					UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("River[i18n]: River"))), 180), 
					UiFactory.newCellMiddleLeft(riverCheckbox)));
		} else {
			// Null tells the apply action to leave the river feature untouched.
			riverCheckbox = null;
		}
		
		// spacer...
		headPanel.addWeighted(UiFactory.newCanvas());

		// apply button...
		Handle applyButton = new Handle(Messages.translate("Apply[i18n]: Apply"));
		applyButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		applyButton.setListener(new EditProvinceApplyAction(this, nameText, polarCheckbox, riverCheckbox, game, province));
		// The button is added to rootPanel, not headPanel, so it stays below headPanel's spacer at
		// the bottom.
		rootPanel.addChild(UiFactory.newCellMiddleCenter(UiFactory.newRelativeWidth(applyButton, 120)));
	}

}
