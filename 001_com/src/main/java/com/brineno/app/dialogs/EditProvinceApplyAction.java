/*
 * Applies the Edit Province form to the editor and province that EditProvinceDialog passed in.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.i18n.Abbreviator;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.dialog.Alerts;

/**
 * Applies the province dialog: checks the name length, then updates river, name and climate (when
 * the polar box changed), then closes.
 */
class EditProvinceApplyAction extends HandleAdapter {

	final EditProvinceDialog owner;
	final com.elvovex.lib.app.ui.dropdown.SingleLineEdit nameField;
	final com.elvovex.lib.app.ui.dropdown.Toggle polarCheckbox;
	/**
	 * Null when the province is water, because the dialog adds no river row in that case.
	 */
	final com.elvovex.lib.app.ui.dropdown.Toggle riverCheckbox;
	final com.brineno.app.editor.MapEditor game;
	final com.brineno.app.map.Province province;
	
	EditProvinceApplyAction(EditProvinceDialog owner,	com.elvovex.lib.app.ui.dropdown.SingleLineEdit nameField, com.elvovex.lib.app.ui.dropdown.Toggle polarCheckbox, com.elvovex.lib.app.ui.dropdown.Toggle riverCheckbox, com.brineno.app.editor.MapEditor game, com.brineno.app.map.Province province) {
		this.owner = owner;
		this.nameField = nameField;
		this.polarCheckbox = polarCheckbox;
		this.riverCheckbox = riverCheckbox;
		this.game = game;
		this.province = province;
	}

	/**
	 * Climate changes only when the box differs from the current state. For example, a NORTH_POLAR
	 * province with the box cleared becomes EQUATORIAL, and a province in any other climate with
	 * the box ticked becomes NORTH_POLAR.
	 */
	@Override
	public void start() {
		// A name of 65 or more characters throws before anything is changed. A later exception
		// leaves the steps already done in place and skips close, so the dialog stays open.
		try {
			// name...
			String name = nameField.getText2();
			
			// sanity check...
			if ((name != null) && (name.length() > 64)) throw new com.elvovex.lib.boot.exception.FullException("Name is too long (max. 64 characters).");
			
			// polar...
			boolean polar = polarCheckbox.isChecked();
			
			// river...
			if (riverCheckbox != null) {
				// RIVER is added or removed on every apply, whether or not the box was changed.
				if (riverCheckbox.isChecked()) {
					game.addFeature(province, com.brineno.app.map.TerrainFeature.RIVER);
				} else {
					game.removeFeature(province, com.brineno.app.map.TerrainFeature.RIVER);
				}
			}
					
			// name...
			game.renameProvince(province.getKey(), Abbreviator.abbreviate(name));
			
			// climate/whether the province is polar (an unchanged box keeps the climate)...
			if (polar != (province.getTileSet().getHemisphere() == com.brineno.app.world2.Climate.NORTH_POLAR)) game.setProvinceClimate(province.getKey(), polar ? com.brineno.app.world2.Climate.NORTH_POLAR : com.brineno.app.world2.Climate.EQUATORIAL);
			
			// close...
			owner.close();
		} catch (Exception e) {
			// Errors are shown in an alert and are not rethrown.
			Alerts.showError(e);
		}
	}

}
