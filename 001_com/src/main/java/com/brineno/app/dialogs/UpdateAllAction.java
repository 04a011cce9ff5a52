/*
 * Applies the Province Utility dialog's choices to every province in provinceTypes' tile list that
 * has a civilization piece, then closes the dialog. It makes up to three passes, settlement, then
 * population, then happiness, and skips each one whose dropdown is still on "unchanged" at index
 * 0. A chosen index k reads entry k-1 of the matching value list. An exception shows an alert and
 * leaves the dialog open, with earlier passes already applied.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.world.World;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.collection.IntList;
import com.elvovex.lib.collection.ObjectList;

class UpdateAllAction extends HandleAdapter {
	final World provinceTypes;
	final Dropdown settlementList;
	final ObjectList settlementValues;
	final MapEditor game;
	final Dropdown populationList;
	final IntList populationValues;
	final Dropdown happinessList;
	final IntList happinessValues;
	final ProvinceUtilityDialog dialog;

	UpdateAllAction(final ProvinceUtilityDialog dialog, final World provinceTypes, final Dropdown settlementList, final ObjectList settlementValues, final MapEditor game, final Dropdown populationList, final IntList populationValues, final Dropdown happinessList, final IntList happinessValues) {
		super();
		// remember
		this.dialog = dialog;
		this.provinceTypes = provinceTypes;
		this.settlementList = settlementList;
		this.settlementValues = settlementValues;
		this.game = game;
		this.populationList = populationList;
		this.populationValues = populationValues;
		this.happinessList = happinessList;
		this.happinessValues = happinessValues;
	}

	@Override
	public void start() {
		final MapState tiles = this.provinceTypes.getTiles();

		try {
			// check if settlement selectable
			if ((settlementList != null) && (settlementList.getSelectedIndex() >= 1)) {
				// Index 1 picks settlementValues entry 0, the first type with a civilization.
				final SnapshotData settlement = (SnapshotData)this.settlementValues.get(this.settlementList.getSelectedIndex()-1);

				for (int i = 0; i < tiles.getItemCount(); i++) {
					final Province province = tiles.getItem(i);
					if (province.hasCivPiece()) {
						// Provinces already of the chosen type are left as they are.
						if (!province.getCivPiece().getData().equals(settlement)) {
							// we need to replace the settlement
							final Snapshot old = province.getCivPiece();
							this.game.removeSnapshot(province.getCivPiece());
							final Snapshot snapshot = this.game.createSnapshot(settlement, province.getKey());
							snapshot.province.setPopulation(this.provinceTypes, old.province.getPopulation());
							snapshot.province.setCompCiv(old.province.getCompCiv());
							snapshot.province.setLoyalty(old.province.getLoyalty());
							snapshot.province.setDefense(old.province.isDefense());
						}
					}
				}
			}

			// update population
			if ((this.populationList != null) && (this.populationList.getSelectedIndex() >= 1)) {
				// For example, selected index 4 gives populationValues entry 3, which is 10,000.
				final int population = this.populationValues.get(this.populationList.getSelectedIndex()-1);
				for (int i = 0; i < tiles.getItemCount(); i++) {
					final Province province = tiles.getItem(i);
					if (province.hasCivPiece()) {
						// As in the single-province edit, the size value is derived from the new
						// population before the population is stored.
						province.getCivPiece().province.setCompCiv(province.getCivPiece().civilization.largenessFor(population));
						province.getCivPiece().province.setPopulation(this.provinceTypes, population);
						this.game.addSnapshot(province.getCivPiece());
					}
				}
			}

			// update happiness
			if ((this.happinessList != null) && (this.happinessList.getSelectedIndex() >= 1)) {
				// Happiness items start at 1, so index 75 means 75.
				final int happiness = this.happinessValues.get(this.happinessList.getSelectedIndex()-1);
				for (int i = 0; i < tiles.getItemCount(); i++) {
					final Province province = tiles.getItem(i);
					if (province.hasCivPiece()) {
						province.getCivPiece().province.setLoyalty(happiness);
						this.game.addSnapshot(province.getCivPiece());
					}
				}
			}

			// done
			this.dialog.close();
		}
		catch (Exception e) {
			// close() is skipped on error, so the dialog stays open for another attempt.
			Alerts.showError(e);
		}
	}

}
