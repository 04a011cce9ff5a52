/*
 * Applies the values entered in the object editor to a unit when the apply button is released.
 * Each control is null when the editor did not offer that property, so onRelease walks the
 * properties in a fixed order, skips the null controls, writes each value into the unit and calls
 * game.updateUnit. Any exception is shown through Gui.showError and the dialog stays open, while
 * properties handled before the failure stay written.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.game.control.editor.GameSession;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.board2.Size;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.game.model.world.unit.Unit;
import com.elrefen.app.model.BuildingType;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.gui.Gui;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.text.Messages;

class ApplyEditAction extends AbstractImageButtonListener {

	final Dropdown ownerBox;
	final GameSession game;
	final Unit unit;
	final Dropdown directionBox;
	final Dropdown largenessBox; 
	final SingleLineEdit strengthField;
	final SingleLineEdit experienceField;
	final Toggle commandoUnitBox;
	final Toggle offenseBox;
	final Toggle defenseBox;
	final SingleLineEdit nameField;
	final SingleLineEdit populationField;
	final SingleLineEdit happinessField;
	final Toggle[] unitBoxes;
	final EditObjectDialog dialog;
	
	ApplyEditAction(EditObjectDialog dialog, Dropdown ownerBox, GameSession game, Unit unit,
			Dropdown directionBox, Dropdown largenessBox, 
			SingleLineEdit strengthField, SingleLineEdit experienceField,
			Toggle commandoUnitBox, Toggle offenseBox, Toggle defenseBox,
			SingleLineEdit nameField, SingleLineEdit populationField, SingleLineEdit happinessField, 
			Toggle[] unitBoxes) {
		super();
		this.dialog = dialog;
		this.ownerBox = ownerBox;
		this.game = game;
		this.unit = unit;
		this.directionBox = directionBox;
		this.largenessBox = largenessBox;
		this.strengthField = strengthField;
		this.experienceField = experienceField;
		this.commandoUnitBox = commandoUnitBox;
		this.offenseBox = offenseBox;
		this.defenseBox = defenseBox;
		this.nameField = nameField;
		this.populationField = populationField;
		this.happinessField = happinessField;
		this.unitBoxes = unitBoxes;
	}
	
	@Override
	public void onRelease() {
		try {
			if (ownerBox != null) {
				Nation nation = null;
				// Index 0 is the neutral entry, so each nation sits one place after its scenario
				// index: index 3 selects nation 2, and index 0 leaves the nation null.
				if (ownerBox.getSelectedIndex() > 0) {
					// we have a state selected...
					nation = game.getScenario().getNation(ownerBox.getSelectedIndex()-1);
				}
				unit.getOwnership().setNation(nation);
				game.updateUnit(unit);
			}
			if (directionBox != null) {
				// The direction and largeness lists were filled in getValues() order, so the
				// selected index points straight into the array; for largeness it equals the Size
				// ordinal.
				unit.getStats().setDirection(HexDirection.getValues()[directionBox.getSelectedIndex()]);
				game.updateUnit(unit);
			}
			if (largenessBox != null) {
				unit.getSizing().setSize(Size.getValues()[largenessBox.getSelectedIndex()]);
				game.updateUnit(unit);
			}
			if (strengthField != null) {
				// Integer.parseInt throws NumberFormatException on empty or non-numeric text,
				// which ends the method in the catch block.
				int strength = Integer.parseInt(strengthField.getString());
				unit.getCombat().setStrength(strength);
				game.updateUnit(unit);
			}
			if (experienceField != null) {
				int experience = Integer.parseInt(experienceField.getString());
				unit.getStats().setExperience(experience);
				game.updateUnit(unit);
			}
			if (commandoUnitBox != null) {
				unit.getOwnership().setCommandoUnit(commandoUnitBox.isChecked());
				game.updateUnit(unit);
			}
			if (offenseBox != null) {
				unit.getCombat().setOffense(offenseBox.isChecked());
				game.updateUnit(unit);
			}
			if (defenseBox != null) {
				unit.getCombat().setDefense(defenseBox.isChecked());
				game.updateUnit(unit);
			}
			if (nameField != null) {
				String name = nameField.getString();
				// A null name skips the check; 24 characters pass and 25 throw.
				if ((name != null) && (name.length() > 24)) {
					throw new LocalizedException("Name is too long (max. 24 characters).");
				}
				unit.getCity().setName(name);
				game.updateUnit(unit);
			}
			if (populationField != null) {
				int population = Integer.parseInt(populationField.getString());
				// The typed number is stored twice: once converted through the unit's population
				// model as the population value, and once as typed together with the scenario.
				unit.getCity().setPopulationValue(unit.getPopulationModel().toPopulation(population));
				unit.getCity().setPopulation(game.getScenario(), population);
				game.updateUnit(unit);
			}
			if (happinessField != null) {
				int happiness = Integer.parseInt(happinessField.getString());
				// The bounds are inclusive: 0 and 100 pass, while -1 and 101 throw.
				if ((happiness < 0) || (happiness > 100)) {
					throw new IllegalArgumentException(Messages.translate("HappinessInputErrorETC[i18n]: Happiness is in percent and needs to be within [0, 100]."));
				}
				unit.getCity().setHappiness(happiness);
				game.updateUnit(unit);
			}
			if (unitBoxes != null) {
				// Toggle i was created for building type i in the same order, so a checked toggle
				// adds that type and an unchecked one removes it; updateUnit runs once after the
				// loop.
				for (int i=0; i<game.getScenario().getBuildingTypeCount(); ++i) {
					BuildingType buildingType = game.getScenario().getBuildingType(i);
					if (unitBoxes[i].isChecked()) {
						unit.getCity().addBuilding(buildingType);
					} else {
						unit.getCity().removeBuilding(buildingType);
					}
				}
				game.updateUnit(unit);
			}
			// Reached only when no step threw.
			dialog.close();
		} catch (Exception e) {
			Gui.showError(e);
		}
	}
	
}
