/*
 * Shows rows for pillage duration, output per turn, temperature range and groundwater range for a
 * selected building or output definition, hiding any row that does not apply. The constructor
 * builds all four rows, with tooltips only when not compact. setSelection stores a new selection
 * and calls refreshDisplay, the only place rows are filled. A Building adds live values (timer,
 * current output and maximum, current level and rank) on top of its definition, while a bare
 * OutputComponent shows only its definition's values.
 */
package com.brineno.app.city.ui;

import com.brineno.app.ai.GameSession;
import com.brineno.app.ui.dialog2.AmountType;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;

public class PillageEffectPanel extends com.elvovex.lib.ui.layout.WeightedLinearLayout {
	
	// building selected (can be null) or output definition
	private Object selected = null;
	
	// pillage panel and label
	private com.elvovex.lib.ui.layout.WeightedLinearLayout pillagePanel;
	/**
	 * Shows the remaining pillage turns from the building's timer.
	 */
	private com.brineno.app.ui.dialog2.ColoredText turnsLabel;

	// output panel/label/value
	private com.elvovex.lib.ui.layout.WeightedLinearLayout outputPanel;
	/**
	 * Its text includes the output record, so it is created empty and set in refreshDisplay.
	 */
	private com.brineno.app.ui.dialog2.ColoredText outputLabel;
	/**
	 * Its source record is also set in refreshDisplay, because it is built with a null one.
	 */
	private com.brineno.app.ui.dialog2.MonetaryFundsLabel outputBar;

	// temperature range panel/label
	private com.elvovex.lib.ui.layout.WeightedLinearLayout temperaturePanel;
	private com.brineno.app.ui.dialog2.ColoredText temperatureLabel;
	
	// groundwater panel/label
	private com.elvovex.lib.ui.layout.WeightedLinearLayout groundwaterPanel;
	private com.brineno.app.ui.dialog2.ColoredText groundwaterLabel;
	
	public PillageEffectPanel(GameSession session, boolean compact) {
		// Rows stack top to bottom in build order: pillage, output, temperature, groundwater.
		super(com.elvovex.lib.gui.widget.QueueSlot.instance, com.elvovex.lib.a.e.layout.Orientation.VERTICAL);
		pillagePanel = UiFactory.newHorizontalStrip();
		addChild(pillagePanel);
		
		pillagePanel.addChild(new com.brineno.app.ui.dialog2.ColoredText(Messages.translate("PillageEffect[i18n]: Pillage Effect") + ": ", -6776680, compact));
		pillagePanel.addWeighted(UiFactory.newCanvas());
		
		turnsLabel = new com.brineno.app.ui.dialog2.ColoredText(compact);
		pillagePanel.addChild(turnsLabel);
		
		if (!compact) {
			pillagePanel.addChild(new com.brineno.app.game.ui.widget.TooltipIcon(Messages.translate("PillageActiveTooltipETC[i18n]: The duration for which no output is produced due to pillaging.")));
		}
		
		// output
		outputPanel = UiFactory.newHorizontalStrip();
		addChild(outputPanel);
		
		outputLabel = new com.brineno.app.ui.dialog2.ColoredText(-6776680, compact);
		outputPanel.addChild(outputLabel);
		outputPanel.addWeighted(UiFactory.newCanvas());
		
		outputBar = new com.brineno.app.ui.dialog2.MonetaryFundsLabel(session, null, compact);
		outputBar.setAmountType(AmountType.PER_TURN);
		outputPanel.addChild(outputBar);

		if (!compact) {
			outputPanel.addChild(new com.brineno.app.game.ui.widget.TooltipIcon(Messages.translate("OutputInfoETC[i18n]: Output produced by the entity.")));
		}

		// temperatures
		temperaturePanel = UiFactory.newHorizontalStrip();
		addChild(temperaturePanel);
		
		temperaturePanel.addChild(new com.brineno.app.ui.dialog2.ColoredText(Messages.translate("Temperature[i18n]: Temperature") + ": ", -6776680, compact));
		temperaturePanel.addWeighted(UiFactory.newCanvas());
		
		temperatureLabel = new com.brineno.app.ui.dialog2.ColoredText(compact);
		temperaturePanel.addChild(temperatureLabel);
		
		if (!compact) {
			temperaturePanel.addChild(new com.brineno.app.game.ui.widget.TooltipIcon(Messages.translate("TemperatueRangeTooltipETC[i18n]: The temperature range for which output is produced.")));
		}
		
		// groundwaters
		groundwaterPanel = UiFactory.newHorizontalStrip();
		addChild(groundwaterPanel);
		
		groundwaterPanel.addChild(new com.brineno.app.ui.dialog2.ColoredText(Messages.translate("Groundwater[i18n]: Groundwater") + ": ", -6776680, compact));
		groundwaterPanel.addWeighted(UiFactory.newCanvas());
		
		groundwaterLabel = new com.brineno.app.ui.dialog2.ColoredText(compact);
		groundwaterPanel.addChild(groundwaterLabel);
		
		if (!compact) {
			groundwaterPanel.addChild(new com.brineno.app.game.ui.widget.TooltipIcon(Messages.translate("GroundwaterRangeTooltipETC[i18n]: The groundwater levels for which output is produced.")));
		}
		
		// let's set selection to none to start
		setSelection(null);
	}

	/**
	 * Does nothing when the selection is null, so rows keep their last content.
	 */
	private void refreshDisplay() {
		if (selected != null) {
			com.brineno.app.component.Building building;
			com.brineno.app.component.OutputComponent output;
			// A Building brings its definition as the output. Any other object is cast to
			// OutputComponent, and that cast throws ClassCastException for other types.
			if (selected instanceof com.brineno.app.component.Building) {
				building = (com.brineno.app.component.Building)selected;
				output = building.getDefinition();
			} else {
				building = null;
				output = (com.brineno.app.component.OutputComponent)selected;
			}
			
			// pillage
			if ((building != null) && building.isBusy()) {
				turnsLabel.setText(Messages.translateFormat("Xturns[i18n]: {0} turns", building.getTimer()));
				pillagePanel.setVisibility(Visibility.VISIBLE);
			} else {
				pillagePanel.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// output
			if (output.hasRecord()) {
				outputLabel.setText(Messages.translateFormat("OutputX[i18n]: Output {0}", output.getRecord()) + ": ");
				outputBar.setSource(output.getRecord());
				if (building != null) {
					// A building shows its current output against its maximum, while a definition
					// shows its amount with a maximum of 0.
					outputBar.setAmount(building.getOutput());
					outputBar.setMaxAmount(building.getMaxValue());
				} else {
					outputBar.setAmount(output.getAmount());
					outputBar.setMaxAmount(0);
				}
				outputPanel.setVisibility(Visibility.VISIBLE);
			} else {
				outputPanel.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// temperature
			if (output.isTemperatureLimited()) {
				// Only a building has a current value, so a definition shows just the bracketed
				// range.
				String currentValue = null;
				if (building != null) {
					currentValue = com.elvovex.lib.a.d.numeric.SuffixedFormat.degreeFormat.format(building.getCurrentLevel()) + " ";
					if (!building.isLevelInRange()) {
						// An out-of-range level is wrapped in TINT markup colored by the hex
						// string of -40960, giving text such as the current value followed by
						// "[min, max]".
						currentValue = "{TINT:" + com.elvovex.lib.color.ArgbColors.toHexString(-40960) + "}" + currentValue + "{/TINT}";
					}
				}
				// The optional current value and the "[min, max]" range are formatted together in
				// a single StringUtil.format call.
				temperatureLabel.setText(com.elvovex.lib.text.StringUtil.format((currentValue != null ? currentValue : "") + "[" + com.elvovex.lib.a.d.numeric.SuffixedFormat.degreeFormat.format(output.getMinTemperature()) + ", " + com.elvovex.lib.a.d.numeric.SuffixedFormat.degreeFormat.format(output.getMaxTemperature()) + "]"));
				temperaturePanel.setVisibility(Visibility.VISIBLE);
			} else {
				temperaturePanel.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// groundwater
			if (output.isMoistureLimited()) {
				String currentValue = null;
				if (building != null) {
					// Same pattern as temperature, but the building's current rank is formatted as
					// a percentage and checked with isValidForLevel.
					currentValue = com.elvovex.lib.a.d.numeric.SuffixedFormat.percentFormat.format(building.getCurrentRank()) + " ";
					if (!building.isValidForLevel()) {
						currentValue = "{TINT:" + com.elvovex.lib.color.ArgbColors.toHexString(-40960) + "}" + currentValue + "{/TINT}";
					}
				}
				groundwaterLabel.setText(com.elvovex.lib.text.StringUtil.format((currentValue != null ? currentValue : "") + "[" + com.elvovex.lib.a.d.numeric.SuffixedFormat.percentFormat.format(output.getMinMoisture()) + ", " + com.elvovex.lib.a.d.numeric.SuffixedFormat.percentFormat.format(output.getMaxMoisture()) + "]"));
				groundwaterPanel.setVisibility(Visibility.VISIBLE);
			} else {
				groundwaterPanel.setVisibility(Visibility.INVISIBLE_GONE);
			}
		}
	}
	
	/** Sets the selection. */
	public void setSelection(Object selected) {
		// Compares by reference, so only a different object triggers refreshDisplay; the
		// constructor's null call finds the field already null and does nothing.
		if (selected != this.selected) {
			this.selected = selected;
			
			refreshDisplay();
		}
	}

}
