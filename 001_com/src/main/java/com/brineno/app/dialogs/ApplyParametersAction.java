/*
 * Writes the values from the parameters panel's controls into the map editor when Apply is
 * pressed, then closes the panel. ParametersPanel builds the controls, fills them from the editor
 * and hands them all to this action. start then writes the bundle ids, the economy, the travel
 * rules, the ship travel maximum and the upkeep flag, in that order. If any step throws, for
 * example on a non-numeric commerce entry, the later writes are skipped and the panel stays open
 * with an error alert. Writes made before the failure stay applied.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.download.PackId;

class ApplyParametersAction extends HandleAdapter {
	
	final ParametersPanel parent;
	final SingleLineEdit bundleModField;
	final MapEditor game;
	final SingleLineEdit bundleUserField;
	final SingleLineEdit commerceField;
	final SingleLineEdit taxesField;
	final Toggle friendlyCheck;
	final Toggle friendlyReserveCheck;
	final Toggle otherCheck;
	final Toggle otherReserveCheck;
	final Toggle penaltyCheck;
	final Dropdown shipTravelMaxCombo;
	final Toggle adjustableCheck;

	/**
	 * The two bundle fields may be null, since ParametersPanel leaves them out off desktop; start
	 * dereferences every other control without a check.
	 */
	ApplyParametersAction(ParametersPanel parent, SingleLineEdit bundleModField, MapEditor game, SingleLineEdit bundleUserField, 
			SingleLineEdit commerceField, SingleLineEdit taxesField, Toggle friendlyCheck, Toggle friendlyReserveCheck, Toggle otherCheck, Toggle otherReserveCheck, 
			Toggle penaltyCheck, Dropdown shipTravelMaxCombo, Toggle adjustableCheck) {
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
	public void start() {
		try {
			// A null field means the row was never built on this platform, so the bundle ware is
			// left unchanged.
			if (bundleModField != null) {
				game.getBundle().setWare(new PackId(new Suid(bundleModField.getText2())));
			}
			if (bundleUserField != null) {
				game.getBundle().getConfig().setAuthor(new UserId(new Suid(bundleUserField.getText2())));
			}
			
			// set economy
			int commerce = Integer.parseInt(commerceField.getText2());
			// Integer.parseInt throws NumberFormatException on empty or non-numeric text, or on a
			// value beyond int range; setEconomy is then skipped and the catch below reports the
			// error.
			int taxes = Integer.parseInt(taxesField.getText2());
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
			// Reached only on failure, so the panel is not closed and the user can correct the
			// entries.
			Alerts.showError(ex);
		}			
	}

}
