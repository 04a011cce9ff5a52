/*
 * Writes the Edit Province dialog's inputs back to one province through the MapEditor, then closes
 * the dialog. The dialog passes null for every control it did not show, and start() skips each
 * section whose control is null. The remaining sections run in order: troops, commando,
 * settlement, population, happiness, fortified, owner, and each hands changed pieces to the editor
 * with addSnapshot, removeSnapshot or createSnapshot. Any exception, such as a non-numeric field
 * or an out-of-range happiness, is shown in an alert and leaves the dialog open, while sections
 * that ran before it have already written their changes.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.map.Province;
import com.brineno.app.analysis.UnitStats;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.collection.ObjectList;

class ProvinceEditCommit extends HandleAdapter {
	final SingleLineEdit troopsField;
	final Toggle commandoCheckbox;
	/**
	 * Sum of troops over all pieces when the dialog opened; the troop section acts only when the
	 * entered count differs from it.
	 */
	final int originalTroops;
	final Province province;
	final MapEditor editor;
	final Dropdown settlementList;
	final ObjectList settlementValues;
	final SingleLineEdit populationField;
	final SingleLineEdit happinessField;
	final Toggle fortifiedCheckbox;
	final SnapshotData selectedOwner;
	final Toggle ownerCheckbox;
	/**
	 * Whether the owner toggle started checked; the owner section acts only when the toggle now
	 * differs from this.
	 */
	final boolean initialOwner;
	final ProvinceEditDialog dialog;

	ProvinceEditCommit(final ProvinceEditDialog dialog, final SingleLineEdit troopsField, final Toggle commandoCheckbox, final int originalTroops, final Province province, final MapEditor editor, final Dropdown settlementList, final ObjectList settlementValues, final SingleLineEdit populationField, final SingleLineEdit happinessField, final Toggle fortifiedCheckbox, final SnapshotData selectedOwner, final Toggle ownerCheckbox, final boolean initialOwner) {
		super();
		// remember
		this.dialog = dialog;
		this.troopsField = troopsField;
		this.commandoCheckbox = commandoCheckbox;
		this.originalTroops = originalTroops;
		this.province = province;
		this.editor = editor;
		this.settlementList = settlementList;
		this.settlementValues = settlementValues;
		this.populationField = populationField;
		this.happinessField = happinessField;
		this.fortifiedCheckbox = fortifiedCheckbox;
		this.selectedOwner = selectedOwner;
		this.ownerCheckbox = ownerCheckbox;
		this.initialOwner = initialOwner;
	}

	@Override
	public void start() {
		try {
			// check if supposed to handle troops modification
			if (this.troopsField != null) {
				// A null text counts as 0; any other non-numeric text throws
				// NumberFormatException, which the catch below shows as an error.
				int troops = (this.troopsField.getText2() == null ? 0 : Integer.parseInt(this.troopsField.getText2()));
				// A checked commando box with 0 troops is raised to 1, so with an original count
				// of 0 the troop section still runs.
				if ((troops == 0) && (this.commandoCheckbox != null) && (this.commandoCheckbox.isChecked())) {
					troops = 1;
				}
				if (troops != this.originalTroops) {
					if (this.province.getTerrain().isLand()) {
						// Each removal takes the piece at index 0, so this loop ends only because
						// removeSnapshot drops the piece from the province.
						if (troops <= 0) {
							while (this.province.getPieceCount() > 0) {
								this.editor.removeSnapshot(this.province.getPiece(0));
							}
						}
						else {
							// Every piece gets the whole entered value rather than a share: with
							// two pieces and 5 entered, each holds 5, and the dialog will later
							// show 10.
							for (int i = 0; i < this.province.getPieceCount(); i++) {
								final Snapshot snapshot = this.province.getPiece(i);
								snapshot.troops.setValue(troops);
								this.editor.addSnapshot(snapshot);
							}
						}
					}
					else {
						// remove all that is currently there
						while (this.province.getPieceCount() > 0) {
							this.editor.removeSnapshot(this.province.getPiece(0));
						}
						// Off land the old pieces are replaced by one new piece built from the
						// owner's template; if UnitStats finds no template, the province is left
						// with no pieces.
						if (troops > 0) {
							final SnapshotData template = UnitStats.findSnapshotData(this.editor.getWorld(), this.province.getOwner());
							if (template != null) {
								final Snapshot snapshot = this.editor.createSnapshot(template, this.province.getKey());
								snapshot.troops.setValue(troops);
								this.editor.addSnapshot(snapshot);
							}
						}
					}
				}
			}

			// check if supposed to check commando
			if (this.commandoCheckbox != null) {
				// Only the first piece that has ownership and is commandable gets the flag; if
				// none qualifies, nothing changes even though the box is checked.
				if (this.commandoCheckbox.isChecked()) {
					// we want to ADD commando status
					for (int i = 0; i < this.province.getPieceCount(); i++) {
						final Snapshot snapshot = this.province.getPiece(i);
						if ((snapshot.hasOwnership) && (snapshot.detection.isCommandable())) {
							snapshot.ownership.setCommando(true);
							this.editor.addSnapshot(snapshot);
							break;  // one is enough...
						}
					}
				}
				else {
					// we want to REMOVE commando status
					for (int i = 0; i < this.province.getPieceCount(); i++) {
						// Unchecking clears the flag on every commando piece, not just the first.
						final Snapshot snapshot = this.province.getPiece(i);
						if ((snapshot.hasOwnership) && (snapshot.ownership.isCommando())) {
							snapshot.ownership.setCommando(false);
							this.editor.addSnapshot(snapshot);
						}
					}
				}
			}

			// check if settlement selectable
			if (this.settlementList != null) {
				// settlementValues was filled in step with the dropdown items, so the selected
				// index picks the matching settlement data directly.
				final SnapshotData settlement = (SnapshotData)this.settlementValues.get(this.settlementList.getSelectedIndex());
				if (!this.province.getCivPiece().getData().equals(settlement)) {
					// we need to replace the settlement
					this.editor.removeSnapshot(this.province.getCivPiece());
					// The new settlement piece copies none of the old piece's values here; the
					// population and happiness fields exist whenever this dropdown does, so the
					// sections below write them.
					this.editor.createSnapshot(settlement, this.province.getKey());
				}
			}

			// update population
			if (this.populationField != null) {
				final int population = Integer.parseInt(this.populationField.getText2());
				// The size value is derived from the new population with largenessFor and stored
				// before the population itself.
				this.province.getCivPiece().province.setCompCiv(this.province.getCivPiece().civilization.largenessFor(population));
				this.province.getCivPiece().province.setPopulation(this.editor.getWorld(), population);
				this.editor.addSnapshot(this.province.getCivPiece());
			}

			// update happiness
			if (this.happinessField != null) {
				final int happiness = Integer.parseInt(this.happinessField.getText2());
				// Accepted range is 0 to 100 inclusive; 101 or -1 throws, and the alert keeps the
				// dialog open.
				if ((happiness < 0) || (happiness > 100)) {
					throw new IllegalArgumentException(Messages.translate("HappinessInputErrorETC[i18n]: Happiness is in percent and needs to be within [0, 100]."));
				}
				this.province.getCivPiece().province.setLoyalty(happiness);
				this.editor.addSnapshot(this.province.getCivPiece());
			}

			// check if fortified
			if (this.fortifiedCheckbox != null) {
				this.province.getCivPiece().province.setDefense(this.fortifiedCheckbox.isChecked());
				this.editor.addSnapshot(this.province.getCivPiece());
			}

			// check if owner changes
			if (this.selectedOwner != null) {
				// ownerCheckbox is non-null here because the dialog creates the toggle exactly
				// when it has an owner to pass.
				final boolean owner = this.ownerCheckbox.isChecked();
				if (owner != this.initialOwner) {
					if (owner == false) {
						// Unchecking removes only the first extra piece whose data equals the
						// selected owner.
						for (int i = 0; i < this.province.getExtraPieceCount(); i++) {
							final Snapshot snapshot = this.province.getExtraPiece(i);
							if (snapshot.getData().equals(this.selectedOwner)) {
								this.editor.removeSnapshot(snapshot);
								break;
							}
						}
					}
					else {
						// Checking adds a new piece of the owner type at this province.
						this.editor.createSnapshot(this.selectedOwner, this.province.getKey());
					}
				}
			}

			// done
			this.dialog.close();
		}
		catch (Exception e) {
			// An error ends the method before close(), so the user can correct the input and apply
			// again.
			Alerts.showError(e);
		}
	}
}
