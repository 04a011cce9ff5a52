/*
 * Builds a vertical stack of label rows showing how far a selected unit or definition can travel
 * and what it costs each turn, and shows or hides those rows for the current selection. The
 * constructor always builds a distance row. Only when not compact does it also build an upkeep row
 * keyed on the world's terrain record, plus one consumption row per index below
 * getLastPlayerIndex. The fields left null in compact mode are what refreshValues checks to skip
 * those rows. setSelection stores a new selection and calls refreshValues with a product count of
 * 1; callers can call refreshValues again with another count.
 */
package com.brineno.app.city.ui;

import com.brineno.app.ai.GameSession;
import com.brineno.app.ui.dialog2.AmountType;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;

/**
 * Panel about the distance a unit can travel and the upkeep it costs every turn.
 */
public class DistanceUpkeepPanel extends com.elvovex.lib.ui.layout.WeightedLinearLayout {

	/**
	 * Kept so refreshValues can reach the world's records each time it runs, not only at
	 * construction.
	 */
	private GameSession session;
	
	// unit selected (can be null) or item definition
	private Object selected;
	
	// distance panel/label
	private com.elvovex.lib.ui.layout.WeightedLinearLayout distancePanel;
	/**
	 * Receives either the reachability's turns text or a "max. N" text built from the movement
	 * definition.
	 */
	private com.brineno.app.ui.dialog2.ColoredText distanceLabel;
	
	// upkeep panel/value
	private com.elvovex.lib.ui.layout.WeightedLinearLayout upkeepPanel;
	/**
	 * Stays null in compact mode, and refreshValues uses that null to skip the upkeep row
	 * entirely.
	 */
	private com.brineno.app.ui.dialog2.MonetaryFundsLabel upkeepCost;
	
	// consumes panels/values
	private com.elvovex.lib.ui.layout.WeightedLinearLayout[] consumePanels;
	/**
	 * Parallel to consumePanels: index i holds the value label for the record returned by
	 * getPlayer(i), and both arrays stay null in compact mode.
	 */
	private com.brineno.app.ui.dialog2.MonetaryFundsLabel[] consumeCosts;
	
	public DistanceUpkeepPanel(GameSession session, boolean compact) {
		// Rows are added in build order, so they appear top to bottom as distance, upkeep, then
		// one row per consumption record.
		super(com.elvovex.lib.gui.widget.QueueSlot.instance, com.elvovex.lib.a.e.layout.Orientation.VERTICAL);
		this.session = session;

		// distance
		distancePanel = UiFactory.newHorizontalStrip();
		addChild(distancePanel);
		
		distancePanel.addChild(new com.brineno.app.ui.dialog2.ColoredText(Messages.translate("Distance[i18n]: Distance") + ": ", -6776680, compact));
		// The weighted empty canvas takes the free width, pushing the value label and tooltip to
		// the row's right end.
		distancePanel.addWeighted(UiFactory.newCanvas());
		
		distanceLabel = new com.brineno.app.ui.dialog2.ColoredText(compact);
		distancePanel.addChild(distanceLabel);
		
		if (!compact) {
			distancePanel.addChild(new com.brineno.app.game.ui.widget.TooltipIcon(Messages.translate("DistanceETC[i18n]: Distance refers to the maximum distance a unit can travel before being required to enter a host again. If no host is entered in time, the unit is lost.")));
		}
		
		// upkeep
		if (!compact) {
			// The terrain record names the currency in the caption and is the same key later
			// passed to hasConsumeRate and getConsumeRate.
			com.brineno.app.save.Record upkeepRecord = ((com.brineno.app.world.World)session.getWorld()).getTerrain();
			upkeepPanel = UiFactory.newHorizontalStrip();
			addChild(upkeepPanel);
			
			upkeepPanel.addChild(new com.brineno.app.ui.dialog2.ColoredText(Messages.translateFormat("UpkeepX[i18n]: Upkeep {0}", upkeepRecord.toString()) + ": ", -6776680, compact));
			upkeepPanel.addWeighted(UiFactory.newCanvas());
			
			upkeepCost = new com.brineno.app.ui.dialog2.MonetaryFundsLabel(session, null, compact);
			upkeepCost.setAmountType(AmountType.PER_TURN);
			upkeepPanel.addChild(upkeepCost);
			
			if (!compact) {
				upkeepPanel.addChild(new com.brineno.app.game.ui.widget.TooltipIcon(Messages.translate("UpkeepCostETC[i18n]: Upkeep cost is taken every turn.")));
			}
		}
		
		// consumptions
		if (!compact) {
			// Arrays are sized by getLastPlayerIndex, the same bound the loop below and
			// refreshValues use, so index i always pairs with the record from getPlayer(i).
			consumePanels = new com.elvovex.lib.ui.layout.WeightedLinearLayout[((com.brineno.app.world.World)session.getWorld()).getLastPlayerIndex()];
			consumeCosts = new com.brineno.app.ui.dialog2.MonetaryFundsLabel[((com.brineno.app.world.World)session.getWorld()).getLastPlayerIndex()];
			for (int i=0; i<((com.brineno.app.world.World)session.getWorld()).getLastPlayerIndex(); i++) {
				com.brineno.app.save.Record record = ((com.brineno.app.world.World)session.getWorld()).getPlayer(i);
				
				consumePanels[i] = UiFactory.newHorizontalStrip();
				addChild(consumePanels[i]);
				
				consumePanels[i].addChild(new com.brineno.app.ui.dialog2.ColoredText(Messages.translateFormat("UpkeepX[i18n]: Upkeep {0}", record.toString()) + ": ", -6776680, compact));
				consumePanels[i].addWeighted(UiFactory.newCanvas());
				
				// Unlike the upkeep label, which gets a null record, each consumption label is
				// built with its own record.
				consumeCosts[i] = new com.brineno.app.ui.dialog2.MonetaryFundsLabel(session, record, compact);
				consumeCosts[i].setAmountType(AmountType.PER_TURN);
				consumePanels[i].addChild(consumeCosts[i]);

				if (!compact) {
					consumePanels[i].addChild(new com.brineno.app.game.ui.widget.TooltipIcon(Messages.translateFormat("ConsumeXETC[i18n]: Consumption of {0} is taken every turn.", record.toString())));
				}
			}
		}
		
		// let's set selection to none to start
		setSelection(null);
	}

	/** Sets the selection. */
	public void setSelection(Object selected) {
		// Compares by reference, so passing the object already held does not refresh. The
		// constructor's setSelection(null) therefore does nothing, because the field already
		// starts null.
		if (selected != this.selected) {
			this.selected = selected;
			
			// A new selection is always shown for a product count of 1.
			refreshValues(1);
		}
	}
	
	/** Refreshes the values. */
	public void refreshValues(int productCount) {
		// With no selection, every row keeps whatever text and visibility it last had.
		if (selected != null) {
			com.brineno.app.component.Reachability reachability;
			com.brineno.app.component.MovementComponent movement;
			// A Reachability supplies both its movement and a ready-made turns text. Any other
			// object is cast to MovementComponent, and that cast throws ClassCastException if the
			// object is neither type.
			if (selected instanceof com.brineno.app.component.Reachability) {
				reachability = (com.brineno.app.component.Reachability)selected;
				movement = reachability.getMovement();
			} else {
				reachability = null;
				movement = (com.brineno.app.component.MovementComponent)selected;
			}

			// Without a turn limit the distance row is removed from layout with INVISIBLE_GONE,
			// not just hidden.
			if (movement.hasMaxTurns()) {
				// distance
				if (reachability != null) {
					distanceLabel.setText(reachability.getTurnsText());
				} else {
					// A bare definition has no reachability text, so only its maximum turn count
					// is shown.
					distanceLabel.setText(Messages.translateFormat("maxX[i18n]: max. {0}", movement.getMaxTurns()));
				}
				distancePanel.setVisibility(Visibility.VISIBLE);
			} else {
				distancePanel.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			if (upkeepPanel != null) {
				// upkeep
				if (movement.hasConsumeRate(((com.brineno.app.world.World)session.getWorld()).getTerrain())) {
					// The rate for productCount is negated so it shows as an outflow; for example,
					// a rate of 4 is shown as -4 per turn.
					upkeepCost.setAmount(-movement.getConsumeRate(((com.brineno.app.world.World)session.getWorld()).getTerrain(), productCount));
					upkeepPanel.setVisibility(Visibility.VISIBLE);
				} else {
					upkeepPanel.setVisibility(Visibility.INVISIBLE_GONE);
				}
			}

			// Null only in compact mode, so consumption rows are refreshed only in full mode.
			if (consumePanels != null) {
				// consume
				for (int i=0; i<((com.brineno.app.world.World)session.getWorld()).getLastPlayerIndex(); i++) {
					com.brineno.app.save.Record record = ((com.brineno.app.world.World)session.getWorld()).getPlayer(i);
					
					// Each record's row is shown only if the movement consumes that record, so a
					// unit may show none, some or all of these rows.
					if (movement.hasConsumeRate(record)) {
						consumeCosts[i].setAmount(-movement.getConsumeRate(record, productCount));
						consumePanels[i].setVisibility(Visibility.VISIBLE);
					} else {
						consumePanels[i].setVisibility(Visibility.INVISIBLE_GONE);
					}
				}
			}
		}
	}

}
