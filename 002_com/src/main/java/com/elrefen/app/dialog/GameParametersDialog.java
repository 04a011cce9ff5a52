/*
 * Builds a 600x400 form for a game's settings: seven toggles (exploration fog, five open-travel
 * options, attrition) and fourteen whole-number fields (owner-change happiness, global temperature
 * and its change chance, drought chance and turn limits, and chance, turn limits and per-turn
 * count for small and large storms). Every control is filled from the current game once, at
 * construction. Nothing is saved here; the controls are handed to a ParametersSaveAction on the
 * Apply button, which parses and applies them in the order shown and closes the dialog.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.net.session.GameSession;
import com.elrefen.app.board.Overlay;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.UiKit;
import com.elvovex.lib.base.ui.scene.element.panel.layout.BoxPanel;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.base.ui.scene.state.ButtonMode;
import com.elvovex.lib.base.util.math.geom.Orientation;

/**
 * Game parameters dialog.
 */
public class GameParametersDialog extends BaseDialog {
	
	public GameParametersDialog(GameSession game) {
		super(Messages.translate("Parameters[i18n]: Parameters"));
		
		BoxPanel root = UiKit.column(4);
		// Content is wrapped in a ScrollBar below; root holds only that ScrollBar and, after it,
		// the Apply button, so the button lies outside the ScrollBar.
		setContent(UiKit.sized(root, 600, 400));
		
		BoxPanel content = UiKit.column(16);
		root.addFill(new ScrollBar(content));
		
		// Label-column width shared by every row, so all controls start at the same offset; it is
		// 400 of the 600 width given to UiKit.sized.
		int width = 400;
		
		// Overlay is fetched once and reused for happiness and the temperature-change, drought and
		// storm fields; toggles read the rules and the temperature field reads the climate.
		final Overlay overlay = game.getGame().getWorld().getOverlay();
		
		// exploration fog
		final Toggle exploreFogOption = new Toggle();
		// A toggle starts at the rule's current value, so leaving it untouched makes Apply
		// resubmit that same value.
		exploreFogOption.setChecked(game.getGame().getRules().isExplorationFog());
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase("Exploration Fog")), width), UiKit.aligned(exploreFogOption)));
		
		// add spacing
		content.add(new Slider3(Orientation.HORIZONTAL));
		
		// happiness change %
		final SingleLineEdit happinessField = new SingleLineEdit();
		// The text is later read back by Integer.parseInt, so the field must end up holding a
		// plain whole number such as "40" or "-3"; "4.5", an empty field or spaces make Apply fail
		// and keep the dialog open.
		happinessField.replaceText(String.valueOf(overlay.getOwnerChangeHappiness())); 
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase("Happiness (in %): Settlement Owner Change")), width), happinessField));
		
		// add spacing
		content.add(new Slider3(Orientation.HORIZONTAL));
		
		// open travel options
		final Toggle openTravelFriendlyOption = new Toggle();
		// ParametersSaveAction passes these five flags positionally to one setOpenTravel call in
		// this screen order: friendly, friendly/ruler, other, other/ruler, penalty.
		openTravelFriendlyOption.setChecked(game.getGame().getRules().isOpenTravelFriendly());
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase("Open Travel: Friendly")), width), UiKit.aligned(openTravelFriendlyOption)));

		final Toggle openTravelRulerOption = new Toggle();
		openTravelRulerOption.setChecked(game.getGame().getRules().isOpenTravelFriendlyRuler());
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase("Open Travel: Friendly/Ruler")), width), UiKit.aligned(openTravelRulerOption)));

		final Toggle openTravelOtherOption = new Toggle();
		openTravelOtherOption.setChecked(game.getGame().getRules().isOpenTravelOther());
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase("Open Travel: Other")), width), UiKit.aligned(openTravelOtherOption)));
		
		final Toggle openTravelOtherRulerOption = new Toggle();
		openTravelOtherRulerOption.setChecked(game.getGame().getRules().isOpenTravelOtherRuler());
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase("Open Travel: Other/Ruler")), width), UiKit.aligned(openTravelOtherRulerOption)));
		
		final Toggle openTravelPenaltyOption = new Toggle();
		openTravelPenaltyOption.setChecked(game.getGame().getRules().isOpenTravelPenalty());
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase("Open Travel Penalty")), width), UiKit.aligned(openTravelPenaltyOption)));
		
		// add spacing
		content.add(new Slider3(Orientation.HORIZONTAL));
		
		// attrition options
		final Toggle attritionOption = new Toggle();
		attritionOption.setChecked(game.getGame().getRules().isAttrition());
		// Attrition is saved by its own session call, separate from the open-travel group.
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase("Attrition (Legacy)")), width), UiKit.aligned(attritionOption)));
		
		// add spacing
		content.add(new Slider3(Orientation.HORIZONTAL));
		
		// global temperature
		final SingleLineEdit temperatureField = new SingleLineEdit();
		// The only numeric value read from the world's climate rather than the overlay;
		// ParametersSaveAction writes it back through the session.
		temperatureField.replaceText(String.valueOf(game.getGame().getWorld().getClimate().getTemperature())); 
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase(Messages.translate("GlobalTemperature[i18n]: Global Temperature"))), width), temperatureField));
		
		// temperature change chance
		final SingleLineEdit temperatureChanceField = new SingleLineEdit();
		// The stored integer is shown unscaled: a stored 25 shows as "25" and is saved back as 25,
		// whatever scale the label names.
		temperatureChanceField.replaceText(String.valueOf(overlay.getTemperatureChangeChance())); 
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase(Messages.translate("TemperatureChangeChance100000[i18n]: Temperature Change Chance (out of 10000)"))), width), temperatureChanceField));
		
		// add spacing
		content.add(new Slider3(Orientation.HORIZONTAL));
		
		// drought chance
		final SingleLineEdit droughtChanceField = new SingleLineEdit();
		droughtChanceField.replaceText(String.valueOf(overlay.getDroughtChance())); 
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase(Messages.translate("DroughtChance100000[i18n]: Drought Chance (out of 10000)"))), width), droughtChanceField));
		
		// drought min turns
		final SingleLineEdit droughtMinTurnsField = new SingleLineEdit();
		// Min and max turns are separate fields saved by separate setters, each parsed on its own.
		droughtMinTurnsField.replaceText(String.valueOf(overlay.getDroughtMinTurns())); 
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase(Messages.translate("DroughtMinTurns[i18n]: Drought (min turns)"))), width), droughtMinTurnsField));
		
		// drought max turns
		final SingleLineEdit droughtMaxTurnsField = new SingleLineEdit();
		droughtMaxTurnsField.replaceText(String.valueOf(overlay.getDroughtMaxTurns())); 
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase(Messages.translate("DroughtMaxTurns[i18n]: Drought (max turns)"))), width), droughtMaxTurnsField));
		
		// add spacing
		content.add(new Slider3(Orientation.HORIZONTAL));
		
		// small storm chance
		final SingleLineEdit smallStormChanceField = new SingleLineEdit();
		// Small and large storms each get four fields, chance, min turns, max turns and max count
		// per turn, read back by ParametersSaveAction in this order.
		smallStormChanceField.replaceText(String.valueOf(overlay.getSmallStormChance())); 
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase(Messages.translate("SmallStormChance100000[i18n]: Small Storm Chance (out of 10000)"))), width), smallStormChanceField));
		
		// small storm min turns
		final SingleLineEdit smallStormMinTurnsField = new SingleLineEdit();
		// Turn limits are parsed as int and widened to long when saved, so only int-range text is
		// accepted.
		smallStormMinTurnsField.replaceText(String.valueOf(overlay.getSmallStormMinTurns())); 
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase(Messages.translate("SmallStormMinTurns[i18n]: Small Storm (min turns)"))), width), smallStormMinTurnsField));
		
		// small storm max turns
		final SingleLineEdit smallStormMaxTurnsField = new SingleLineEdit();
		smallStormMaxTurnsField.replaceText(String.valueOf(overlay.getSmallStormMaxTurns())); 
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase(Messages.translate("SmallStormMaxTurns[i18n]: Small Storm (max turns)"))), width), smallStormMaxTurnsField));

		// small storm max count per turn
		final SingleLineEdit smallStormMaxCountField = new SingleLineEdit();
		smallStormMaxCountField.replaceText(String.valueOf(overlay.getSmallStormMaxCount())); 
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase(Messages.translate("SmallStormMaxCountPerTurn[i18n]: Small Storm (max count/turn)"))), width), smallStormMaxCountField));
		
		// add spacing
		content.add(new Slider3(Orientation.HORIZONTAL));
		
		// large storm chance
		final SingleLineEdit largeStormChanceField = new SingleLineEdit();
		largeStormChanceField.replaceText(String.valueOf(overlay.getLargeStormChance())); 
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase(Messages.translate("LargeStormChance100000[i18n]: Large Storm Chance (out of 10000)"))), width), largeStormChanceField));
		
		// large storm min turns
		final SingleLineEdit largeStormMinTurnsField = new SingleLineEdit();
		largeStormMinTurnsField.replaceText(String.valueOf(overlay.getLargeStormMinTurns())); 
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase(Messages.translate("LargeStormMinTurns[i18n]: Large Storm (min turns)"))), width), largeStormMinTurnsField));
		
		// large storm max turns
		final SingleLineEdit largeStormMaxTurnsField = new SingleLineEdit();
		largeStormMaxTurnsField.replaceText(String.valueOf(overlay.getLargeStormMaxTurns())); 
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase(Messages.translate("LargeStormMaxTurns[i18n]: Large Storm (max turns)"))), width), largeStormMaxTurnsField));

		// large storm max count per turn
		final SingleLineEdit largeStormMaxCountField = new SingleLineEdit();
		largeStormMaxCountField.replaceText(String.valueOf(overlay.getLargeStormMaxCount())); 
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase(Messages.translate("LargeStormMaxCountPerTurn[i18n]: Large Storm (max count/turn)"))), width), largeStormMaxCountField));
		
		// add empty space above buttons
		content.addFill(UiKit.glue());
		
		// ok button
		Handle ok = new Handle(Messages.translate("Apply[i18n]: Apply"));
		// Apply is the only button added; closing on success is left to ParametersSaveAction.
		ok.setMode(ButtonMode.ENABLED_HIGHLIGHTED);
		// Arguments are positional and many share Toggle or SingleLineEdit, so the order must
		// match ParametersSaveAction's constructor: dialog, fog toggle, session, happiness, the
		// five open-travel toggles, attrition, then the numeric fields top to bottom. A swap still
		// compiles but saves a setting from the wrong control.
		ok.setListener(new ParametersSaveAction(this, exploreFogOption, game, happinessField, openTravelFriendlyOption, openTravelRulerOption, openTravelOtherOption, openTravelOtherRulerOption, openTravelPenaltyOption, attritionOption, temperatureField, temperatureChanceField, droughtChanceField, droughtMinTurnsField, droughtMaxTurnsField, smallStormChanceField, smallStormMinTurnsField, smallStormMaxTurnsField, smallStormMaxCountField, largeStormChanceField, largeStormMinTurnsField, largeStormMaxTurnsField, largeStormMaxCountField));
		root.add(UiKit.centered(UiKit.withWidth(ok, 120)));
	}
	
}
