package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.diplomacy.Province2;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.collection.IntList;
import com.elvovex.lib.collection.ObjectList;

/**
 * Applies the player values typed into the dialog (gold, cash, the per-record amounts, playable,
 * team) to the edited player. Every field is parsed before anything is written, so bad input leaves
 * the editor untouched.
 */
class ProvinceEditSubmit extends HandleAdapter {
	final SingleLineEdit troopsField;
	final SingleLineEdit populationField;
	final ObjectList selectedProvinces;
	final Toggle fortifiedCheckbox;
	final MapEditor editor;
	final Dropdown ownerSelector;
	final EditPlayerDialog dialog;

	ProvinceEditSubmit(final EditPlayerDialog dialog, final SingleLineEdit troopsField, final SingleLineEdit populationField, final ObjectList selectedProvinces, final Toggle fortifiedCheckbox, final MapEditor editor, final Dropdown ownerSelector) {
		super();
		// remember
		this.dialog = dialog;
		this.troopsField = troopsField;
		this.populationField = populationField;
		this.selectedProvinces = selectedProvinces;
		this.fortifiedCheckbox = fortifiedCheckbox;
		this.editor = editor;
		this.ownerSelector = ownerSelector;
	}

	@Override
	public void start() {
		try {
			// Integer.parseInt throws NumberFormatException on empty or non-numeric text; the
			// catch below reports it and the dialog stays open.
			final int TROOPS = Integer.parseInt(this.troopsField.getText2());
			final int POPULATION = Integer.parseInt(this.populationField.getText2());
			final IntList PROVINCE_TROOPS = new IntList(this.selectedProvinces.size());
			// Each entry of selectedProvinces must be a TextField, or the cast throws
			// ClassCastException before any editor state changes.
			for (int i = 0; i < this.selectedProvinces.size(); i++) {
				final SingleLineEdit field = (SingleLineEdit)this.selectedProvinces.get(i);
				PROVINCE_TROOPS.add(Integer.parseInt(field.getText2()));
			}
			final boolean FORTIFIED = this.fortifiedCheckbox.isChecked();

			this.editor.setPlayerGold(TROOPS);
			this.editor.setPlayerCash(POPULATION);
			// Entry i is applied to the world's record i, so the list order must match the world's
			// record order.
			for (int i = 0; i < PROVINCE_TROOPS.size(); i++) {
				this.editor.setPlayerAmount(this.editor.getWorld().getPlayer(i), PROVINCE_TROOPS.get(i));
			}
			this.editor.setPlayerActive(FORTIFIED);
			if (this.ownerSelector != null) {
				// Index 0 is the "no team" entry, so team k sits at selector index k+1; for
				// example, index 3 maps to team 2.
				if (this.ownerSelector.getSelectedIndex() >= 1) {
					this.editor.setPlayerTeam(this.editor.getWorld().getProvince2(this.ownerSelector.getSelectedIndex()-1));
				}
				else {
					this.editor.setPlayerTeam((Province2)null);
				}
			}

			// Close only after every setter succeeds; on an exception the dialog stays open.
			this.dialog.close();
		}
		catch (Exception e) {
			Alerts.showError(e);
		}
	}
}
