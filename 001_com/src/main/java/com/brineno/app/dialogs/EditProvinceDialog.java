package com.brineno.app.dialogs;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.ui.layout.widget.container.Panel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.layout.widget.view.control.Button;
import com.elvovex.lib.ui.layout.widget.view.control.CheckBox;
import com.elvovex.lib.ui.layout.widget.view.control.Label;
import com.elvovex.lib.ui.layout.widget.view.control.TextField;

/**
 * Dialog for renaming a province and setting its polar flag and, where offered, its river feature.
 */
public class EditProvinceDialog extends AbstractLabelledComponent {

	public EditProvinceDialog(com.brineno.app.editor.MapEditor game, com.brineno.app.map.Province province) {
		super(com.elvovex.lib.ui.text.Localizer.localize("EditProvince[i18n]: Edit Province"));

		// baseline panels...
		Panel rootPanel = Components.createVertical(4);
		setContent(Components.createList(rootPanel, 480, 310));
		Panel headPanel = Components.createVertical(16);
		rootPanel.addLast(headPanel);

		// name...
		com.elvovex.lib.ui.layout.widget.view.control.TextField nameText = new TextField();
		// The name is shown through TextCodec.wrap, and the apply action reverses this with unwrap
		// before renaming.
		nameText.setText(com.elvovex.lib.ui.text.codec.TextCodec.wrap(province.getName()));
		headPanel.add(Components.createHorizontalSpan(".-",
				Components.createLine(Components.createMiddleLeft(new Label(com.elvovex.lib.ui.text.Localizer.localize("Name[i18n]: Name"))), 180), nameText));

		// polar...
		CheckBox polarCheckbox = new CheckBox();
		// Only NORTH_POLAR counts as checked; any other climate shows an unchecked box.
		polarCheckbox.setChecked(province.getTileSet().getClimate() == com.brineno.app.world2.Climate.NORTH_POLAR);
		headPanel.add(Components.createHorizontalSpan(".-",
				Components.createLine(Components.createMiddleLeft(new Label(com.elvovex.lib.ui.text.Localizer.localize("Polarsnowy[i18n]: Polar (snowy)"))), 180), 
				Components.createMiddleLeft(polarCheckbox)));
		
		// river...
		CheckBox riverCheckbox;
		// The river row is only added when canHaveRiver returns false for the terrain.
		if (!province.getTerrain().canHaveRiver()) {
			riverCheckbox = new CheckBox();
			riverCheckbox.setChecked(province.hasFeature(com.brineno.app.map.TerrainFeature.RIVER));
			headPanel.add(Components.createHorizontalSpan(".-",
					Components.createLine(Components.createMiddleLeft(new Label(com.elvovex.lib.ui.text.Localizer.localize("River[i18n]: River"))), 180), 
					Components.createMiddleLeft(riverCheckbox)));
		} else {
			// A null check box tells the apply action to leave the river feature untouched.
			riverCheckbox = null;
		}
		
		// spacer...
		headPanel.addLast(Components.createGrid());

		// apply button...
		Button applyButton = new Button(com.elvovex.lib.ui.text.Localizer.localize("Apply[i18n]: Apply"));
		applyButton.setEnableState(Enablement.ENABLED_HIGHLIGHTED);
		// The check box may be null here, so the apply action must test it before use.
		applyButton.setAction(new EditProvinceApplyAction(this, nameText, polarCheckbox, riverCheckbox, game, province));
		rootPanel.add(Components.createMiddleCenter(Components.createLine(applyButton, 120)));
	}

}
