/*
 * Builds the pillage confirmation dialog and refreshes it whenever a different Snapshot is
 * selected. The constructor lays out a question label, an effects section and Pillage and Cancel
 * buttons whose click handlers share this panel and the listener. The effects section has rows for
 * action points, income, inactive duration, happiness and population. updateView fills those rows
 * from the selection's output or province data and hides rows that do not apply. It disables
 * Pillage when an action point cost exceeds the player's gold value.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog2.ActionPointsBar;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Confirmation dialog for pillaging the selection, listing action point cost, income, inactive
 * duration and, for a province, happiness and population effects.
 */
public class PillagePanel extends DialogPanel {

	// members
	Snapshot selection;
	private ColoredText questionLabel;
	private WeightedLinearLayout actionPointRow;
	private ActionPointsBar actionPointField;
	private MonetaryFundsLabel incomeField;
	private ColoredText inactiveDurationLabel;
	private WeightedLinearLayout happinessRow;
	private TurnCounter happinessField;
	private WeightedLinearLayout populationRow;
	private TurnCounter populationField;
	private HighlightCheckbox pillageButton;
	
	public PillagePanel(GameSession game, PillageActionListener listener) {
		// build base
		super(game, listener, Messages.translate("Pillage[i18n]: Pillage"));
		
		// build content
		WeightedLinearLayout content = UiFactory.newVerticalStrip();
		this.setContent(content);
		
		WeightedLinearLayout panel = UiFactory.newVerticalStrip();
		content.addWeighted(new Panel(panel));
		
		this.questionLabel = new ColoredText();
		panel.addWeighted(questionLabel);
		
		WeightedLinearLayout section = UiFactory.newVerticalStrip();
		panel.addChild(new FramedPanel(Messages.translate("Effects[i18n]: Effects"), section));
		
		this.actionPointRow = UiFactory.newHorizontalStrip();
		section.addChild(actionPointRow);
		actionPointRow.addWeighted(UiFactory.newSplit(new ColoredText(Messages.translate("ActionPoints[i18n]: Action Points") + ": ", -6776680)));
		actionPointField = new ActionPointsBar();
		actionPointRow.addChild(actionPointField);
		actionPointRow.addChild(new TitleLabel(Messages.translate("ActionPointCostETC[i18n]: The action point cost.")));

		// row is reused for the income and duration rows, which are never hidden, so only the
		// toggled happiness and population rows keep their own fields.
		WeightedLinearLayout row = UiFactory.newHorizontalStrip();
		section.addChild(row);
		row.addWeighted(UiFactory.newSplit(new ColoredText(Messages.translate("Income[i18n]: Income") + ": ", -6776680)));
		this.incomeField = new MonetaryFundsLabel(game, null);
		row.addChild(incomeField);
		row.addChild(new TitleLabel(Messages.translate("TooltipIncomeFromPillagingETC[i18n]: The income from pillaging.")));

		row = UiFactory.newHorizontalStrip();
		section.addChild(row);
		row.addWeighted(UiFactory.newSplit(new ColoredText(Messages.translate("InactiveDuration[i18n]: Inactive Duration") + ": ", -6776680)));
		this.inactiveDurationLabel = new ColoredText();
		row.addChild(inactiveDurationLabel);
		row.addChild(new TitleLabel(Messages.translate("TooltipInactiveFromPillagingETC[i18n]: The duration for which no output is produced after pillaging.")));
		
		this.happinessRow = UiFactory.newHorizontalStrip();
		section.addChild(happinessRow);
		happinessRow.addWeighted(UiFactory.newSplit(new ColoredText(Messages.translate("Happiness[i18n]: Happiness") + ": ", -6776680)));
		this.happinessField = new TurnCounter();
		happinessRow.addChild(happinessField);
		happinessRow.addChild(new TitleLabel(Messages.translate("TooltipHappinessFromPillagingETC[i18n]: The effect on happiness from pillaging.")));

		this.populationRow = UiFactory.newHorizontalStrip();
		section.addChild(populationRow);
		populationRow.addWeighted(UiFactory.newSplit(new ColoredText(Messages.translate("Population[i18n]: Population") + ": ", -6776680)));
		this.populationField = new TurnCounter();
		populationRow.addChild(populationField);
		populationRow.addChild(new TitleLabel(Messages.translate("TooltipPopulationFromPillagingETC[i18n]: The effect on the population from pillaging.")));
		
		// build buttons
		WeightedLinearLayout buttonPanel = UiFactory.newHorizontalStrip();
		content.addChild(buttonPanel);
		HighlightCheckbox button;
		// Kept in a field because updateView switches its enablement and onShow resets it.
		this.pillageButton = new HighlightCheckbox(Messages.translate("Pillage[i18n]: Pillage"), true);
		pillageButton.setListener(new PillageClickListener(this, listener));
		buttonPanel.addWeighted(pillageButton);
		button = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
		button.setListener(new CancelPillageClickListener(this, listener));
		buttonPanel.addWeighted(button);
		
		// set data
		this.setSelection(null);
	}

	@Override
	public void onShow() {
		super.onShow();
		pillageButton.reset();
	}
	
	@Override
	public void reset() {
		super.reset();
		// Only a previously set selection makes this clear the question label; nothing else in the
		// view is reset.
		this.setSelection(null);
	}
	
	/**
	 * Pillage is enabled first and can then be disabled only by the action point check, so each
	 * refresh starts from an enabled button.
	 */
	private void updateView() {
		if (selection != null) {
			this.questionLabel.setText(Messages.translateFormat("PillageX[i18n]: Pillage the {0}?", selection.getData().toString()));
			
			this.pillageButton.receiveEvent(Enablement.ENABLED);
			
			// action point
			if (((World) game.getWorld()).getSettings().isActionPointsEnabled() && ((selection.hasOutput && selection.output.getPillageRate() != 0) || (selection.hasCivilization && selection.province.getLoyaltyBonus() != 0))) {
				actionPointRow.setVisibility(Visibility.VISIBLE);
				// Building takes priority over province when both are present.
				if (selection.hasOutput) {
					actionPointField.setActionPoints(-selection.output.getPillageRate());
				} else {
					actionPointField.setActionPoints(-selection.province.getLoyaltyBonus());
				}
				int color;
				// Every cost that is present is checked against getGold(), not just the one
				// displayed. Example: a pillage rate of 2 and a loyalty bonus of 5 with 3 gold
				// shows -2 yet disables Pillage.
				if ((selection.hasOutput && selection.output.getPillageRate() > ((Player) game.getData()).getGold()) || (selection.hasCivilization && selection.province.getLoyaltyBonus() > ((Player) game.getData()).getGold())) {
					color = -40960;
					this.pillageButton.receiveEvent(Enablement.DISABLED);
				} else {
					color = -3092272;
				}
				actionPointField.setTextColor(color);
			} else {
				actionPointRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// income, duration, happiness, ...
			if (selection.hasCivilization) {
				this.incomeField.setSource((Record)null);
				this.incomeField.setAmount(selection.province.calcScaledGoldYield((World) game.getWorld()));
				this.inactiveDurationLabel.setText(Messages.translateFormat("Xturns[i18n]: {0} turns", selection.province.getBaseCost()));
				this.happinessField.setValue(selection.province.getHappiness());
				this.happinessRow.setVisibility(Visibility.VISIBLE);
				this.populationField.setValue(selection.province.getPopulation());
				this.populationRow.setVisibility(Visibility.VISIBLE);
			} else if (selection.hasOutput) {
				this.incomeField.setSource(selection.output.getRecord());
				this.incomeField.setAmount(selection.building.getBonus((World) game.getWorld()));
				this.inactiveDurationLabel.setText(Messages.translateFormat("Xturns[i18n]: {0} turns", selection.output.getPillageRadius()));
				this.happinessRow.setVisibility(Visibility.INVISIBLE_GONE);
				this.populationRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
		} else {
			// With no selection only the question is cleared; rows and button keep their last
			// state.
			this.questionLabel.setText(null);
		}
	}

	public void setSelection(Snapshot selection) {
		// Reference comparison, so passing the same Snapshot again after its fields changed does
		// not refresh the view.
		if (selection != this.selection) {
			this.selection = selection;
			updateView();
		}
	}
	
}
