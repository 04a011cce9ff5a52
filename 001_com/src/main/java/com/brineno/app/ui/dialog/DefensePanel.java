/*
 * Builds and updates a confirmation dialog for armoring or fortifying a Snapshot, listing an
 * action-point cost, a terrain cost, one cost per player and the resulting defense effect. The
 * constructor lays out every row once. setTarget stores the chosen Snapshot and calls refresh,
 * which fills the rows, hides rows with no cost, and enables the armor button only when each shown
 * requirement is affordable. The armor button's ArmorAction and the cancel button's
 * CancelDefenseAction both close the panel and notify the same SettlementListener.
 * DefenseActionHandler wraps that listener as the dialog-level PanelListener, and onHide clears
 * the target.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.state.Snapshot;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ui.dialog2.ActionPointsBar;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Dialog to armor or fortify a snapshot. Costs come from army when hasArmy is set, otherwise
 * from civilization.
 */
public class DefensePanel extends DialogPanel {

	private ColoredText title;
	private FramedPanel effectRow;
	private WeightedLinearLayout actionPointsRow;
	private ActionPointsBar actionPointsValue;
	private WeightedLinearLayout costRow;
	private MonetaryFundsLabel costValue;
	/**
	 * One row per player index, from 0 up to getLastPlayerIndex as read at construction; refresh
	 * walks the same bound, so that count must not grow while this panel exists.
	 */
	private WeightedLinearLayout[] costRows;
	private MonetaryFundsLabel[] costValues;
	private TurnCounter effectValue;
	private HighlightCheckbox armorButton;
	/**
	 * Package-visible so ArmorAction can hand it to settlementChanged; null means nothing is
	 * selected, and refresh then collapses the effect frame.
	 */
	Snapshot target;

	public DefensePanel(final GameSession game, final SettlementListener callback) {
		// The callback is wrapped, so the dialog-level listener shows a tutorial step before it
		// delegates.
		super(game, new DefenseActionHandler(callback), Messages.translate("Defense[i18n]: Defense"));

		WeightedLinearLayout mainPanel = UiFactory.newVerticalStrip();
		// The tutorial wrapper, not mainPanel itself, is what gets added to the dialog.
		add(Tutorials.build(TutorialMissions.reservedStep23, mainPanel, 344, -394));

		// build extra dialog
		WeightedLinearLayout extraPanel = UiFactory.newVerticalStrip();
		mainPanel.addWeighted(new Panel(extraPanel));

		// description
		title = new ColoredText();
		extraPanel.addWeighted(title);

		// the effect
		WeightedLinearLayout effectPanel = UiFactory.newVerticalStrip();
		effectRow = new FramedPanel(Messages.translate("EffectAndExpenses[i18n]: Effect & Expenses"), effectPanel);
		extraPanel.addChild(effectRow);

		// effect details
		actionPointsRow = UiFactory.newHorizontalStrip();
		effectPanel.addChild(actionPointsRow);

		actionPointsRow.addChild(new ColoredText(Messages.translate("ActionPoints[i18n]: Action Points") + ": ", -6776680));
		actionPointsRow.addWeighted(UiFactory.newCanvas());

		actionPointsValue = new ActionPointsBar();
		actionPointsRow.addChild(actionPointsValue);

		actionPointsRow.addChild(new TitleLabel(Messages.translate("ActionPointCostETC[i18n]: The action point cost.")));

		// Label for the single terrain-priced cost row; it is computed once here, so the label
		// does not follow later changes to the world's terrain.
		String colorString = ((World)game.getWorld()).getTerrain().toString();

		costRow = UiFactory.newHorizontalStrip();
		effectPanel.addChild(costRow);

		costRow.addChild(new ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", colorString) + ": ", -6776680));
		costRow.addWeighted(UiFactory.newCanvas());

		costValue = new MonetaryFundsLabel(game, null);
		costRow.addChild(costValue);

		costRow.addChild(new TitleLabel(Messages.translate("MonetaryCostETC[i18n]: The monetary cost.")));

		costRows = new WeightedLinearLayout[((World)game.getWorld()).getLastPlayerIndex()];
		costValues = new MonetaryFundsLabel[((World)game.getWorld()).getLastPlayerIndex()];

		// Row i pairs with costValues[i] and with player i; refresh relies on that pairing when it
		// updates or hides each row.
		for (int i = 0; i < ((World)game.getWorld()).getLastPlayerIndex(); i++) {

			Record colorOther = ((World)game.getWorld()).getPlayer(i);

			String colorStringEtc = colorOther.toString();

			costRows[i] = UiFactory.newHorizontalStrip();
			effectPanel.addChild(costRows[i]);

			costRows[i].addChild(new ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", colorStringEtc) + ": ", -6776680));
			costRows[i].addWeighted(UiFactory.newCanvas());

			// Each per-player label is bound to its player record, unlike the terrain label above,
			// which is built with null.
			costValues[i] = new MonetaryFundsLabel(game, colorOther);
			costRows[i].addChild(costValues[i]);

			costRows[i].addChild(new TitleLabel(Messages.translateFormat("NeededXTooltipETC[i18n]: {0} required.", colorStringEtc)));

		}

		WeightedLinearLayout effectRow2 = UiFactory.newHorizontalStrip();
		effectPanel.addChild(effectRow2);

		effectRow2.addChild(new ColoredText(Messages.translate("Effect[i18n]: Effect") + ": ", -6776680));
		effectRow2.addWeighted(UiFactory.newCanvas());

		effectValue = new TurnCounter();
		effectRow2.addChild(effectValue);

		effectRow2.addChild(new TitleLabel(Messages.translate("DefenseETC[i18n]: Losses during battle are reduced by the given effect percentage.")));

		// accept
		// [reject]
		WeightedLinearLayout buttonsPanel = UiFactory.newHorizontalStrip();
		mainPanel.addChild(buttonsPanel);

		// armor
		armorButton = new HighlightCheckbox(true);
		// ArmorAction gets this panel so it can read target after closing it.
		armorButton.setListener(new ArmorAction(this, callback));
		buttonsPanel.addWeighted(Tutorials.build(TutorialMissions.fortifyConfirmStep, armorButton, Heading.SOUTH));

		HighlightCheckbox rejectButton = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
		// Cancel shares the same callback but calls perform on it directly rather than through
		// DefenseActionHandler.
		rejectButton.setListener(new CancelDefenseAction(this, callback));
		buttonsPanel.addWeighted(rejectButton);

		// by default we hide content
		setTarget((Snapshot)null);
	}

	@Override
	public void onShow() {
		// Base show runs first; the armor button is then reset on every show.
		super.onShow();
		
		// reset on show
		armorButton.reset();
	}

	@Override
	public void onHide() {
		// Clearing the target triggers refresh only if a target was set, which blanks the title
		// and hides the effect frame.
		super.onHide();
		
		// no more info on the object we pick
		setTarget((Snapshot)null);
	}

	/**
	 * Any unaffordable requirement disables the button. When both hasArmy and hasCivilization are set,
	 * the displayed amount uses army, but affordability is checked against both.
	 */
	public void refresh() {
		// Without a target, only the title and the effect frame are cleared; the rows keep their
		// last values but sit inside the hidden frame.
		if (target != null) {
			// found it
			if (target.hasMovement) {
				// hasMovement selects the Armor wording, and any other target is offered as
				// Fortify; the button label is set again on every refresh.
				armorButton.setSequence(Messages.translate("Armor[i18n]: Armor"));
				this.title.setText(Messages.translateFormat("ArmorX[i18n]: Armor the {0}?", target.getData().toString()));
			} else {
				armorButton.setSequence(Messages.translate("Fortify[i18n]: Fortify"));
				this.title.setText(Messages.translateFormat("FortifyX[i18n]: Fortify the {0}?", target.getData().toString()));
			}

			int color;
			// Starts true, and each check below can only clear it, so one unaffordable resource
			// disables the button: enough gold but too little cash still disables it.
			boolean canArmor = true;
			// action points
			if (!((World)game.getWorld()).getSettings().isActionPointsEnabled() || !(target.hasArmy && target.army.getDefensePoints() != 0
								|| target.hasCivilization && target.civilization.getBuildPoints() != 0)) {
				// Hidden when action points are off, or when neither the army's defense points nor
				// the civilization's build points are nonzero.
				this.actionPointsRow.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				this.actionPointsRow.setVisibility(Visibility.VISIBLE);
				// The cost is shown negated, so 3 defense points display as -3; the army takes
				// precedence over the civilization when both are present.
				if (target.hasArmy) {
					this.actionPointsValue.setActionPoints(-target.army.getDefensePoints());
				} else {
					this.actionPointsValue.setActionPoints(-target.civilization.getBuildPoints());
				}
				// The action point cost (what MoveOrder charges) is compared against gold.
				if (target.hasArmy && target.army.getDefensePoints() > ((Player)game.getData()).getGold()
								|| target.hasCivilization && target.civilization.getBuildPoints() > ((Player)game.getData()).getGold()) {
					// Colors the shortfall and blocks confirmation.
					canArmor = false;
					color = -40960;
				} else {
					color = -3092272;
				}
				this.actionPointsValue.setTextColor(color);
			}

			// cost > 0
			if (!(target.hasArmy && target.army.getDefenseCost(((World)game.getWorld()).getTerrain()) > 0
							|| target.hasCivilization && target.province.countRecord(((World)game.getWorld()).getTerrain()) > 0)) {
				// The row appears only if the army's defense cost or the province's count for the
				// world's terrain is positive.
				this.costRow.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				this.costRow.setVisibility(Visibility.VISIBLE);
				if (target.hasArmy) {
					this.costValue.setAmount(-target.army.getDefenseCost(((World)game.getWorld()).getTerrain()));
				} else {
					this.costValue.setAmount(-target.province.countRecord(((World)game.getWorld()).getTerrain()));
				}
				// Compared against cash here, whereas the action-point row is compared against
				// gold.
				if (target.hasArmy && target.army.getDefenseCost(((World)game.getWorld()).getTerrain()) > ((Player)game.getData()).getCash() || target.hasCivilization
								&& target.province.countRecord(((World)game.getWorld()).getTerrain()) > ((Player)game.getData()).getCash()) {
					canArmor = false;
					color = -40960;
				} else {
					color = -3092272;
				}
				this.costValue.setColor(color);
			}

			// costs > 0
			for (int i = 0; i < ((World)game.getWorld()).getLastPlayerIndex(); i++) {

				// Same player order as the constructor, so index i still matches costRows[i] and
				// costValues[i].
				Record colorOther = ((World)game.getWorld()).getPlayer(i);

				if (!(target.hasArmy && target.army.getDefenseCost(colorOther) > 0
								|| target.hasCivilization && target.province.countRecord(colorOther) > 0)) {
					this.costRows[i].setVisibility(Visibility.INVISIBLE_GONE);
				} else {
					this.costRows[i].setVisibility(Visibility.VISIBLE);
					if (target.hasArmy) {
						this.costValues[i].setAmount(-target.army.getDefenseCost(colorOther));
					} else {
						this.costValues[i].setAmount(-target.province.countRecord(colorOther));
					}
					// Each player's cost is checked against getUnitBonus for that player record; a
					// cost of 5 against a bonus of 4 disables the button.
					if (target.hasArmy && target.army.getDefenseCost(colorOther) > ((Player)game.getData()).getUnitBonus(colorOther) || target.hasCivilization
									&& target.province.countRecord(colorOther) > ((Player)game.getData()).getUnitBonus(colorOther)) {
						canArmor = false;
						color = -40960;
					} else {
						color = -3092272;
					}
					this.costValues[i].setColor(color);
				}

			}

			// enact enable
			if (canArmor) {
				// Button state is driven only by the affordability checks above.
				this.armorButton.receiveEvent(Enablement.ENABLED);
			} else {
				this.armorButton.receiveEvent(Enablement.DISABLED);
			}

			// effect
			if (target.hasArmy) {
				// The effect shows the army's defense bonus, or otherwise the civilization's
				// getRangeMin value.
				this.effectValue.setValue(target.army.getDefenseBonus());
			} else {
				this.effectValue.setValue(target.civilization.getRangeMin());
			}

			// made visible
			this.effectRow.setVisibility(Visibility.VISIBLE);
		} else {
			// none
			title.setText((CharSequence) null);

			// invisible
			effectRow.setVisibility(Visibility.INVISIBLE_GONE);

		}
	}

	public void setTarget(Snapshot target) {
		// Compared by reference: passing the same Snapshot again skips refresh, so after changing
		// a target in place, call refresh directly.
		if (target != this.target) {
			this.target = target;
			refresh();
		}
	}

}
