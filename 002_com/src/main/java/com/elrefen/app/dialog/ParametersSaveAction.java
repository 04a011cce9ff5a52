/*
 * Apply handler for GameParametersDialog: reads every toggle and text field the dialog built,
 * converts text with Integer.parseInt, and writes each value either through a session setter (fog,
 * open travel, attrition, global temperature) or straight onto the world's overlay (happiness,
 * temperature-change, drought and storm values). All fields are set once at construction and never
 * reassigned. Values are applied in screen order and the dialog closes only after the last one
 * succeeds.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.net.session.GameSession;
import com.elvovex.lib.base.ui.UiKit;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;

class ParametersSaveAction extends AbstractImageButtonListener {

	/**
	 * Closed at the end of onRelease only; left open whenever any step throws.
	 */
	final GameParametersDialog dialog;
	final Toggle exploreFogOption;
	final GameSession game;
	final SingleLineEdit happinessField;
	final Toggle openTravelFriendlyOption;
	final Toggle openTravelRulerOption;
	final Toggle openTravelOtherOption;
	final Toggle openTravelOtherRulerOption;
	final Toggle openTravelPenaltyOption;
	final Toggle attritionOption;
	final SingleLineEdit temperatureField;
	final SingleLineEdit temperatureChanceField;
	final SingleLineEdit droughtChanceField;
	final SingleLineEdit droughtMinTurnsField;
	final SingleLineEdit droughtMaxTurnsField;
	final SingleLineEdit smallStormChanceField;
	final SingleLineEdit smallStormMinTurnsField;
	final SingleLineEdit smallStormMaxTurnsField;
	final SingleLineEdit smallStormMaxCountField;
	final SingleLineEdit largeStormChanceField;
	final SingleLineEdit largeStormMinTurnsField;
	final SingleLineEdit largeStormMaxTurnsField;
	final SingleLineEdit largeStormMaxCountField;
	
	/**
	 * Parameters are positional and many share a type, so this order must match the call in
	 * GameParametersDialog exactly; a swap compiles but saves one setting from another control.
	 */
	ParametersSaveAction(GameParametersDialog dialog, Toggle exploreFogOption, GameSession game, SingleLineEdit happinessField, Toggle openTravelFriendlyOption, Toggle openTravelRulerOption, Toggle openTravelOtherOption, Toggle openTravelOtherRulerOption, Toggle openTravelPenaltyOption, Toggle attritionOption, SingleLineEdit temperatureField, SingleLineEdit temperatureChanceField, SingleLineEdit droughtChanceField, SingleLineEdit droughtMinTurnsField, SingleLineEdit droughtMaxTurnsField, SingleLineEdit smallStormChanceField, SingleLineEdit smallStormMinTurnsField, SingleLineEdit smallStormMaxTurnsField, SingleLineEdit smallStormMaxCountField, SingleLineEdit largeStormChanceField, SingleLineEdit largeStormMinTurnsField, SingleLineEdit largeStormMaxTurnsField, SingleLineEdit largeStormMaxCountField) {
		this.dialog = dialog;
		this.exploreFogOption = exploreFogOption;
		this.game = game;
		this.happinessField = happinessField;
		this.openTravelFriendlyOption = openTravelFriendlyOption;
		this.openTravelRulerOption = openTravelRulerOption;
		this.openTravelOtherOption = openTravelOtherOption;
		this.openTravelOtherRulerOption = openTravelOtherRulerOption;
		this.openTravelPenaltyOption = openTravelPenaltyOption;
		this.attritionOption = attritionOption;
		this.temperatureField = temperatureField;
		this.temperatureChanceField = temperatureChanceField;
		this.droughtChanceField = droughtChanceField;
		this.droughtMinTurnsField = droughtMinTurnsField;
		this.droughtMaxTurnsField = droughtMaxTurnsField;
		this.smallStormChanceField = smallStormChanceField;
		this.smallStormMinTurnsField = smallStormMinTurnsField;
		this.smallStormMaxTurnsField = smallStormMaxTurnsField;
		this.smallStormMaxCountField = smallStormMaxCountField;
		this.largeStormChanceField = largeStormChanceField;
		this.largeStormMinTurnsField = largeStormMinTurnsField;
		this.largeStormMaxTurnsField = largeStormMaxTurnsField;
		this.largeStormMaxCountField = largeStormMaxCountField;
	}
	
	@Override
	public void onRelease() {
		// One try covers every step, so the first failure ends the method with earlier settings
		// already written and later ones skipped. Example: if the temperature field holds "abc",
		// fog, happiness, open travel and attrition are applied, temperature and everything after
		// are not, and the dialog stays open.
		try {
			// get exploration fog option
			boolean exploreFog = exploreFogOption.isChecked();
			// Fog goes through the session rather than the rules object the dialog read it from.
			game.setExplorationFog(exploreFog);
			
			// get happiness change
			int happiness = Integer.parseInt(happinessField.getString());
			// Integer.parseInt accepts an optional sign and decimal digits only; an empty field,
			// spaces, a decimal point or a value outside -2147483648..2147483647 throws
			// NumberFormatException, caught below.
			game.getGame().getWorld().getOverlay().setOwnerChangeHappiness(happiness);
			
			// open travel
			boolean openTravelFriendly = openTravelFriendlyOption.isChecked();
			boolean openTravelRuler = openTravelRulerOption.isChecked();
			boolean openTravelOther = openTravelOtherOption.isChecked();
			boolean openTravelOtherRuler = openTravelOtherRulerOption.isChecked();
			boolean openTravelPenalty = openTravelPenaltyOption.isChecked();
			// The five booleans go positionally in screen order: friendly, friendly/ruler, other,
			// other/ruler, penalty.
			game.setOpenTravel(openTravelFriendly, openTravelRuler, openTravelOther, openTravelOtherRuler, openTravelPenalty);
			
			// attrition
			boolean attrition = attritionOption.isChecked();
			game.setAttrition(attrition);
			
			// get global temperature
			int temperatureValue = Integer.parseInt(temperatureField.getString());
			// Global temperature is set through the session, while the dialog read it from the
			// world's climate.
			game.setGlobalTemperature(temperatureValue);
			
			// get temperature change chance
			int temperatureChangeChanceValue = Integer.parseInt(temperatureChanceField.getString());
			// The overlay is looked up again for each write rather than cached, so each setter
			// acts on whichever overlay the session's game holds at that moment.
			game.getGame().getWorld().getOverlay().setTemperatureChangeChance(temperatureChangeChanceValue);
			
			// get drought chance
			int droughtChanceValue = Integer.parseInt(droughtChanceField.getString());
			game.getGame().getWorld().getOverlay().setDroughtChance(droughtChanceValue);
			
			// get drought min turns
			int droughtMinTurnsValue = Integer.parseInt(droughtMinTurnsField.getString());
			game.getGame().getWorld().getOverlay().setDroughtMinTurns(droughtMinTurnsValue);
			
			// get drought max turns
			int droughtMaxTurnsValue = Integer.parseInt(droughtMaxTurnsField.getString());
			game.getGame().getWorld().getOverlay().setDroughtMaxTurns(droughtMaxTurnsValue);
			
			// get small storm chance
			int smallStormChanceValue = Integer.parseInt(smallStormChanceField.getString());
			game.getGame().getWorld().getOverlay().setSmallStormChance(smallStormChanceValue);
			
			// get small storm min turns
			int smallStormMinTurnsValue = Integer.parseInt(smallStormMinTurnsField.getString());
			// Parsed as int, then widened to long for this setter, so accepted input is still
			// limited to int range; "3000000000" fails here although it fits a long.
			game.getGame().getWorld().getOverlay().setSmallStormMinTurns((long) smallStormMinTurnsValue);
			
			// get small storm max turns
			int smallStormMaxTurnsValue = Integer.parseInt(smallStormMaxTurnsField.getString());
			game.getGame().getWorld().getOverlay().setSmallStormMaxTurns((long) smallStormMaxTurnsValue);
			
			// get small storm max count
			int smallStormMaxCountValue = Integer.parseInt(smallStormMaxCountField.getString());
			// Max count is set as the parsed int with no widening, unlike the two turn limits
			// above.
			game.getGame().getWorld().getOverlay().setSmallStormMaxCount(smallStormMaxCountValue);
			
			// get large storm chance
			int largeStormChanceValue = Integer.parseInt(largeStormChanceField.getString());
			game.getGame().getWorld().getOverlay().setLargeStormChance(largeStormChanceValue);
			
			// get large storm min turns
			int largeStormMinTurnsValue = Integer.parseInt(largeStormMinTurnsField.getString());
			game.getGame().getWorld().getOverlay().setLargeStormMinTurns((long) largeStormMinTurnsValue);
			
			// get large storm max turns
			int largeStormMaxTurnsValue = Integer.parseInt(largeStormMaxTurnsField.getString());
			game.getGame().getWorld().getOverlay().setLargeStormMaxTurns((long) largeStormMaxTurnsValue);
			
			// get large storm max count
			int largeStormMaxCountValue = Integer.parseInt(largeStormMaxCountField.getString());
			game.getGame().getWorld().getOverlay().setLargeStormMaxCount(largeStormMaxCountValue);
			
			// close dialog
			dialog.close();
		} catch (Exception e) {
			// Catching Exception also covers anything the setters throw; the message goes to
			// UiKit.showError and the user can correct the field and press Apply again.
			UiKit.showError(e);
		}
	}
}
