/*
 * Builds and updates a confirmation dialog for enacting a Unit option on a Snapshot. It shows
 * action-point, terrain and per-player costs, a capped happiness change and a growth change.
 * setTarget stores the target and the option together and calls refresh, which fills rows only
 * when a target is set and the game data yields an owner Player. Each shown cost is also an
 * affordability check, and any failed check disables the enact button. EnactAction reports the
 * selection through onEnacted, CancelEnactAction calls perform, and onHide clears both fields.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.state.Snapshot;
import com.brineno.app.data.Unit;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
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

public class EnactPanel extends DialogPanel {

	private ColoredText title;
	private FramedPanel effectRow;
	private WeightedLinearLayout actionPointsRow;
	private ActionPointsBar actionPointsValue;
	private WeightedLinearLayout costRow;
	private MonetaryFundsLabel costValue;
	private WeightedLinearLayout[] costRows;
	private MonetaryFundsLabel[] costValues;
	private WeightedLinearLayout happinessRow;
	private TurnCounter happinessValue;
	private WeightedLinearLayout growthRow;
	private TurnCounter growthValue;
	private HighlightCheckbox enactButton;
	/**
	 * Private, unlike DefensePanel's target, because the actions here only need the selection.
	 */
	private Snapshot target;
	/**
	 * Package-visible so EnactAction can pass it to onEnacted; it is set together with target in
	 * setTarget.
	 */
	Unit selection;

	public EnactPanel(final GameSession game, final EnactListener callback) {
		// The EnactListener is passed directly as the dialog-level PanelListener, with no tutorial
		// wrapper.
		super(game, callback, Messages.translate("Enact[i18n]: Enact"));

		WeightedLinearLayout mainPanel = UiFactory.newVerticalStrip();
		add(mainPanel);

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

		String colorString = ((World)game.getWorld()).getTerrain().toString();

		costRow = UiFactory.newHorizontalStrip();
		effectPanel.addChild(costRow);

		costRow.addChild(new ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", colorString) + ": ", -6776680));
		costRow.addWeighted(UiFactory.newCanvas());

		costValue = new MonetaryFundsLabel(game, null);
		costRow.addChild(costValue);

		costRow.addChild(new TitleLabel(Messages.translate("MonetaryCostETC[i18n]: The monetary cost.")));

		// Sized once from the player count at construction; refresh indexes these arrays with the
		// same loop bound.
		costRows = new WeightedLinearLayout[((World)game.getWorld()).getLastPlayerIndex()];
		costValues = new MonetaryFundsLabel[((World)game.getWorld()).getLastPlayerIndex()];

		for (int i = 0; i < ((World)game.getWorld()).getLastPlayerIndex(); i++) {

			Record colorOther = ((World)game.getWorld()).getPlayer(i);

			String colorStringEtc = colorOther.toString();

			costRows[i] = UiFactory.newHorizontalStrip();
			effectPanel.addChild(costRows[i]);

			costRows[i].addChild(new ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", colorStringEtc) + ": ", -6776680));
			costRows[i].addWeighted(UiFactory.newCanvas());

			costValues[i] = new MonetaryFundsLabel(game, colorOther);
			costRows[i].addChild(costValues[i]);

			costRows[i].addChild(new TitleLabel(Messages.translateFormat("NeededXTooltipETC[i18n]: {0} required.", colorStringEtc)));

		}

		happinessRow = UiFactory.newHorizontalStrip();
		effectPanel.addChild(happinessRow);

		happinessRow.addChild(new ColoredText(Messages.translate("Happiness[i18n]: Happiness") + ": ", -6776680));
		happinessRow.addWeighted(UiFactory.newCanvas());

		happinessValue = new TurnCounter();
		happinessRow.addChild(happinessValue);

		happinessRow.addChild(new TitleLabel(Messages.translate("TooltipOutputHappinessETC[i18n]: Happiness increase.")));

		growthRow = UiFactory.newHorizontalStrip();
		effectPanel.addChild(growthRow);

		growthRow.addChild(new ColoredText(Messages.translate("PopulationGrowth[i18n]: Population Growth") + ": ", -6776680));
		growthRow.addWeighted(UiFactory.newCanvas());

		growthValue = new TurnCounter();
		growthRow.addChild(growthValue);

		growthRow.addChild(new TitleLabel(Messages.translate("TooltipOutputResidentsETC[i18n]: Population growth factor.")));

		// accept
		// [reject]
		WeightedLinearLayout buttonsPanel = UiFactory.newHorizontalStrip();
		mainPanel.addChild(buttonsPanel);

		// enact
		enactButton = new HighlightCheckbox(Messages.translate("Enact[i18n]: Enact"), true);
		// EnactAction gets this panel so it can read selection when the button fires.
		enactButton.setListener(new EnactAction(this, callback));
		buttonsPanel.addWeighted(enactButton);

		HighlightCheckbox rejectButton = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
		rejectButton.setListener(new CancelEnactAction(this, callback));
		buttonsPanel.addWeighted(rejectButton);

		// by default we hide content
		setTarget(null, null);
	}

	@Override
	public void onShow() {
		// Base show runs first, then the enact button is reset on each show.
		super.onShow();
		
		// reset on show
		enactButton.reset();
	}
	
	@Override
	public void onHide() {
		// Clearing both fields triggers refresh only if either one was set, which hides the effect
		// frame.
		super.onHide();
		
		// no more info on the object we pick
		setTarget(null, null);
	}

	public void refresh() {
		// Read on every refresh; a null owner takes the same path as having no target.
		Player owner = (Player)game.getData();
		
		if (target != null && owner != null) {
			// The option's description is passed through Messages.translate rather than shown as
			// it is.
			title.setText(Messages.translate(selection.getDescription()));

			int color;
			boolean canEnact = true;
			// action points
			if (selection.getSize()==0 || !((World)game.getWorld()).getSettings().isActionPointsEnabled()) {
				actionPointsRow.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				actionPointsRow.setVisibility(Visibility.VISIBLE);
				actionPointsValue.setActionPoints(-selection.getSize());
				
				// Compared with the owner's gold: a size of 4 with 3 gold disables the button.
				if (selection.getSize() > owner.getGold()) {
					canEnact = false;
					color = -40960;
				} else {
					color = -3092272;
				}
				actionPointsValue.setTextColor(color);
			}

			// cost > 0
			if (selection.getCostOf(((World)game.getWorld()).getTerrain()) <= 0) {
				costRow.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				costRow.setVisibility(Visibility.VISIBLE);
				costValue.setAmount(-selection.getCostFor(owner, target, ((World)game.getWorld()).getTerrain()));
				
				if (!selection.hasEnough(owner, target, ((World)game.getWorld()).getTerrain())) {
					canEnact = false;
					color = -40960;
				} else {
					color = -3092272;
				}
				costValue.setColor(color);
				
			}

			// costs > 0
			for (int i = 0; i < ((World)game.getWorld()).getLastPlayerIndex(); i++) {
				
				Record colorOther = ((World)game.getWorld()).getPlayer(i);
				
				// Same pattern per player: a zero or negative base cost hides the row, and
				// hasEnough decides the color and whether the button is blocked.
				if (selection.getCostOf(colorOther) <= 0) {
					costRows[i].setVisibility(Visibility.INVISIBLE_GONE);
				} else {
					costRows[i].setVisibility(Visibility.VISIBLE);

					costValues[i].setAmount(-selection.getCostFor(owner, target, colorOther));
					
					if (!selection.hasEnough(owner, target, colorOther)) {
						canEnact = false;
						color = -40960;
					} else {
						color = -3092272;
					}
					costValues[i].setColor(color);
					
				}

			}
			
			// happiness different from 0
			if (!selection.hasCost()) {
				happinessRow.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				int change = selection.getCost();
				// The shown change is capped so happiness does not pass 100: with happiness 90 and
				// a change of 15, the row shows 10.
				if (target.province.getHappiness() + change > 100) {
					change = 100 - target.province.getHappiness();
				}
				happinessValue.setValue(change);
				happinessRow.setVisibility(Visibility.VISIBLE);
			}

			// growth
			if (!selection.hasUpkeep()) {
				growthRow.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				// Unlike happiness, the growth change is shown without any cap.
				int change = selection.getUpkeep();
				growthValue.setValue(change);
				growthRow.setVisibility(Visibility.VISIBLE);
			}

			// enact enable
			if (canEnact) {
				// Button state is driven only by the affordability checks above.
				enactButton.receiveEvent(Enablement.ENABLED);
			} else {
				enactButton.receiveEvent(Enablement.DISABLED);
			}

			// made visible
			effectRow.setVisibility(Visibility.VISIBLE);
			
		} else {

			// Reached when either the target or the owner is null.
			title.setText((CharSequence) null);

			// invisible
			effectRow.setVisibility(Visibility.INVISIBLE_GONE);

		}
	}

	public void setTarget(Snapshot target, Unit selection) {
		// Refresh runs when either reference changes, so picking a different option for the same
		// target still updates the rows.
		if ((target != this.target) || (selection != this.selection)) {
			this.target = target;
			this.selection = selection;
			refresh();
		}
	}

}
