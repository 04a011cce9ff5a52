package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.base.layout.Messages;
import com.elvovex.lib.base.layout.widget.control.basic.Action;
import com.elvovex.lib.base.layout.widget.control.basic.CheckBox;
import com.elvovex.lib.base.layout.widget.control.basic.ComboBox;
import com.elvovex.lib.base.layout.widget.control.basic.TextField;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.ware.download.PackProp;

/**
 * Writes the edited parameters back to the editor in a fixed order. The first exception stops the
 * remaining steps and shows an error, so settings applied before the failure stay in effect and
 * the panel stays open.
 */
class ApplyParametersAction extends Action {
	
	final ParametersPanel parent;
	final TextField bundleModField;
	final MapEditor game;
	final TextField bundleUserField;
	final TextField commerceField;
	final TextField taxesField;
	final CheckBox friendlyCheck;
	final CheckBox friendlyReserveCheck;
	final CheckBox otherCheck;
	final CheckBox otherReserveCheck;
	final CheckBox penaltyCheck;
	final ComboBox shipTravelMaxCombo;
	final CheckBox adjustableCheck;

	ApplyParametersAction(ParametersPanel parent, TextField bundleModField, MapEditor game, TextField bundleUserField, 
			TextField commerceField, TextField taxesField, CheckBox friendlyCheck, CheckBox friendlyReserveCheck, CheckBox otherCheck, CheckBox otherReserveCheck, 
			CheckBox penaltyCheck, ComboBox shipTravelMaxCombo, CheckBox adjustableCheck) {
		this.parent = parent;
		this.bundleModField = bundleModField;
		this.game = game;
		this.bundleUserField = bundleUserField;
		this.commerceField = commerceField;
		this.taxesField = taxesField;
		this.friendlyCheck = friendlyCheck;
		this.friendlyReserveCheck = friendlyReserveCheck;
		this.otherCheck = otherCheck;
		this.otherReserveCheck = otherReserveCheck;
		this.penaltyCheck = penaltyCheck;
		this.shipTravelMaxCombo = shipTravelMaxCombo;
		this.adjustableCheck = adjustableCheck;
	}

	@Override
	public void perform() {
		try {
			// A null field means the row was not shown on this platform, so it is skipped.
			if (bundleModField != null) {
				game.setBundleFile(new PackProp(new TimeUid(bundleModField.getText())));
			}
			if (bundleUserField != null) {
				game.getBundle().getGearSettings().setGearConfig(new GearConfig(new TimeUid(bundleUserField.getText())));
			}
			
			// set economy
			int commerce = Integer.parseInt(commerceField.getText());
			int taxes = Integer.parseInt(taxesField.getText());
			game.setEconomy(commerce, taxes);
			
			// set open travel rules
			boolean friendly = friendlyCheck.isChecked();
			boolean friendlyReserve = friendlyReserveCheck.isChecked();
			boolean other = otherCheck.isChecked();
			boolean otherReserve = otherReserveCheck.isChecked();
			boolean penalty = penaltyCheck.isChecked();
			game.setTravelRules(friendly, friendlyReserve, other, otherReserve, penalty);
			
			// set max ship travel
			int shipTravelMax = shipTravelMaxCombo.getSelectedIndex() + 1;
			game.setShipTravelMax(shipTravelMax);
			
			// set upkeep adjustable
			boolean upkeepAdjustable = adjustableCheck.isChecked();
			game.setUpkeepAdjustable(upkeepAdjustable);
			
			// close panel
			parent.close();
		} catch (Exception ex) {
			Messages.showError(ex);
		}			
	}

}
