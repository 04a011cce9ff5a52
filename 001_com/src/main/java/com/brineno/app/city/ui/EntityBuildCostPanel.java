/*
 * Builds a vertical panel of rows for the cost of building a generator entity: action points, a
 * cash cost in the terrain record, one cost row per index below getLastPlayerIndex, and people
 * needed. Every row is built in both modes, and only the tooltips depend on compactLook. setEntity
 * just stores the entity and province, so nothing changes on screen until
 * refreshValues(productCount) runs. refreshValues fills each row, colors it by comparing the cost
 * with the player's holdings from session.getData(), and hides rows that have no cost.
 */
package com.brineno.app.city.ui;

import com.brineno.app.ai.GameSession;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;

/**
 * Lists the build cost of a selected entity.
 */
public class EntityBuildCostPanel extends com.elvovex.lib.ui.layout.WeightedLinearLayout {
	
	private GameSession session;
	
	/**
	 * The entity whose costs are listed; while it is null, refreshValues leaves every row as it
	 * is.
	 */
	private com.brineno.app.component.GeneratorComponent entity;
	/**
	 * Supplies the free population that the people-needed row is compared against.
	 */
	private com.brineno.app.map.Province map;
	
	// action points panel/value
	private com.elvovex.lib.ui.layout.WeightedLinearLayout actionPointsPanel;
	private com.brineno.app.ui.dialog2.ActionPointsBar actionPointsValue;
	
	// cash panel/value
	private com.elvovex.lib.ui.layout.WeightedLinearLayout cashPanel;
	private com.brineno.app.ui.dialog2.MonetaryFundsLabel cashCost;
	
	// item panels/values
	private com.elvovex.lib.ui.layout.WeightedLinearLayout[] itemCostPanels;
	/**
	 * Parallel to itemCostPanels: index i holds the label for getPlayer(i).
	 */
	private com.brineno.app.ui.dialog2.MonetaryFundsLabel[] itemCosts;
	
	// people needed panel/label
	private com.elvovex.lib.ui.layout.WeightedLinearLayout peoplePanel;
	private com.brineno.app.ui.dialog2.ColoredText peopleLabel;
	
	public EntityBuildCostPanel(GameSession session, boolean compactLook) {
		// Rows stack top to bottom in build order: action points, cash, item costs, then people
		// needed.
		super(com.elvovex.lib.gui.widget.QueueSlot.instance, com.elvovex.lib.a.e.layout.Orientation.VERTICAL);
		this.session = session;

		// action points
		actionPointsPanel = UiFactory.newHorizontalStrip();
		addChild(actionPointsPanel);
		
		actionPointsPanel.addChild(new com.brineno.app.ui.dialog2.ColoredText(Messages.translate("ActionPoints[i18n]: Action Points") + ": ", -6776680, compactLook));
		actionPointsPanel.addWeighted(UiFactory.newCanvas());

		// Built without the compact flag, unlike the other value widgets.
		actionPointsValue = new com.brineno.app.ui.dialog2.ActionPointsBar();
		actionPointsPanel.addChild(actionPointsValue);
		
		if (!compactLook) {
			actionPointsPanel.addChild(new com.brineno.app.game.ui.widget.TooltipIcon(Messages.translate("CostTooltipMoveETC[i18n]: The action points cost to build the entity.")));
		}
		
		// cash
		com.brineno.app.save.Record cashRecord = ((com.brineno.app.world.World)session.getWorld()).getTerrain();
		cashPanel = UiFactory.newHorizontalStrip();
		addChild(cashPanel);
		
		cashPanel.addChild(new com.brineno.app.ui.dialog2.ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", cashRecord.toString()) + ": ", -6776680, compactLook));
		cashPanel.addWeighted(UiFactory.newCanvas());
		
		// Built with a null record, while each item cost label below gets its own record.
		cashCost = new com.brineno.app.ui.dialog2.MonetaryFundsLabel(session, null, compactLook);
		cashPanel.addChild(cashCost);
		
		if (!compactLook) {
			cashPanel.addChild(new com.brineno.app.game.ui.widget.TooltipIcon(Messages.translate("CostTooltipCashETC[i18n]: The monetary cost to build the entity.")));
		}
		
		// items
		itemCostPanels = new com.elvovex.lib.ui.layout.WeightedLinearLayout[((com.brineno.app.world.World)session.getWorld()).getLastPlayerIndex()];
		// Sized by getLastPlayerIndex, the same bound refreshValues loops over, so index i keeps
		// pairing with getPlayer(i).
		itemCosts = new com.brineno.app.ui.dialog2.MonetaryFundsLabel[((com.brineno.app.world.World)session.getWorld()).getLastPlayerIndex()];
		for (int i=0; i<((com.brineno.app.world.World)session.getWorld()).getLastPlayerIndex(); i++) {
			com.brineno.app.save.Record record = ((com.brineno.app.world.World)session.getWorld()).getPlayer(i);
			
			itemCostPanels[i] = UiFactory.newHorizontalStrip();
			addChild(itemCostPanels[i]);
			
			itemCostPanels[i].addChild(new com.brineno.app.ui.dialog2.ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", record.toString()) + ": ", -6776680, compactLook));
			itemCostPanels[i].addWeighted(UiFactory.newCanvas());
			
			itemCosts[i] = new com.brineno.app.ui.dialog2.MonetaryFundsLabel(session, record, compactLook);
			itemCostPanels[i].addChild(itemCosts[i]);

			if (!compactLook) {
				itemCostPanels[i].addChild(new com.brineno.app.game.ui.widget.TooltipIcon(Messages.translateFormat("CostTooltipItemXETC[i18n]: The amount of {0} needed to build the entity.", record.toString())));
			}
		}
		
		// people needed
		peoplePanel = UiFactory.newHorizontalStrip();
		addChild(peoplePanel);
		
		peoplePanel.addChild(new com.brineno.app.ui.dialog2.ColoredText(Messages.translate("PeopleNeeded[i18n]: People Needed") + ": ", -6776680, compactLook));
		peoplePanel.addWeighted(UiFactory.newCanvas());
		
		peopleLabel = new com.brineno.app.ui.dialog2.ColoredText(compactLook);
		peoplePanel.addChild(peopleLabel);
		
		if (!compactLook) {
			peoplePanel.addChild(new com.brineno.app.game.ui.widget.TooltipIcon(Messages.translate("ResidentsNeededTooltipETC[i18n]: The number of people needed to build the entity.")));
		}
		
		// let's set entity to nothing
		setEntity((com.brineno.app.component.GeneratorComponent)null, (com.brineno.app.map.Province)null);
	}
	
	/** Sets the entity for which we show the costs. */
	public void setEntity(com.brineno.app.component.GeneratorComponent entity, com.brineno.app.map.Province map) {
		// Only stores the pair and redraws nothing, so callers must call refreshValues afterwards;
		// the constructor's call with two nulls changes nothing, since both fields already start
		// null.
		if (entity != this.entity || map != this.map) {
			this.entity = entity;
			this.map = map;
		}
	}

	/** Refreshes the values. */
	public void refreshValues(int productCount) {
		// With no entity, rows keep their last state; before the first refresh with an entity, all
		// rows are visible and empty.
		if (entity != null) {
			// action points
			if (entity.hasBuildPoints() && ((com.brineno.app.world.World)session.getWorld()).getSettings().isActionPointsEnabled()) {
				actionPointsValue.setActionPoints(-entity.getBuildPoints());
				// The value is -40960 when the cost exceeds getGold and -3092272 otherwise; for
				// example, 5 build points against 3 gold gives -40960.
				actionPointsValue.setTextColor(entity.getBuildPoints() > ((com.brineno.app.diplomacy.Player)session.getData()).getGold() ? -40960 : -3092272);
				actionPointsPanel.setVisibility(Visibility.VISIBLE);
			} else {
				actionPointsPanel.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// cash
			if (entity.hasCost(((com.brineno.app.world.World)session.getWorld()).getTerrain())) {
				// The cost is computed for productCount and negated for display, then computed
				// again on the next line for the comparison with the player's cash.
				cashCost.setAmount(-entity.getCostFor(((com.brineno.app.world.World)session.getWorld()).getTerrain(), productCount));
				cashCost.setColor(entity.getCostFor(((com.brineno.app.world.World)session.getWorld()).getTerrain(), productCount) > ((com.brineno.app.diplomacy.Player)session.getData()).getCash() ? -40960 : -3092272);
				cashPanel.setVisibility(Visibility.VISIBLE);
			} else {
				cashPanel.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// items
			for (int i=0; i<((com.brineno.app.world.World)session.getWorld()).getLastPlayerIndex(); i++) {
				com.brineno.app.save.Record record = ((com.brineno.app.world.World)session.getWorld()).getPlayer(i);
				
				if (entity.hasCost(record)) {
					itemCosts[i].setAmount(-entity.getCostFor(record, productCount));
					// Each item cost is compared with the player's getUnitBonus for the same
					// record, using the same two values as the other rows.
					itemCosts[i].setColor(entity.getCostFor(record, productCount) > ((com.brineno.app.diplomacy.Player)session.getData()).getUnitBonus(record) ? -40960 : -3092272);
					itemCostPanels[i].setVisibility(Visibility.VISIBLE);
				} else {
					itemCostPanels[i].setVisibility(Visibility.INVISIBLE_GONE);
				}
			}
			
			// people needed
			if (entity.getCount() > 0) {
				// Shows the per-unit count times productCount; for example, a count of 2 and 3
				// products shows 6.
				peopleLabel.setText(com.brineno.app.component.Province.formatNumber(entity.getCount() * productCount));
				
				// check how many are available
				int availableFreePeople = map.hasCivPiece() ? map.getCivPiece().province.getPopulation() : 0;
				// Compares getCountCost, not the multiplied figure shown above, with the free
				// population.
				peopleLabel.setSize(entity.getCountCost() > availableFreePeople ? -40960 : -3092272);
				peoplePanel.setVisibility(Visibility.VISIBLE);
			} else {
				peoplePanel.setVisibility(Visibility.INVISIBLE_GONE);
			}
		}
	}

}
