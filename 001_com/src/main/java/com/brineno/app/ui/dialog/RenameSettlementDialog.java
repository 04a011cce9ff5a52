/*
 * Builds and drives the settlement rename panel for one Snapshot. The constructor lays out a
 * description and a name field limited to 24 characters. It then adds an effects frame with
 * action-point, base cost, per-player-index cost and optional happiness rows, plus Rename/Cancel
 * buttons. setLocation stores the snapshot, and refresh fills in the name and the costs. Each cost
 * is compared with what the player holds, and any shortfall sets canRename to false and disables
 * Rename. RenameOkListener reads location and nameField directly, hence their package visibility.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.ui.dialog2.ActionPointsBar;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FixedPanel;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;

public class RenameSettlementDialog extends DialogPanel {

	/**
	 * Settlement being renamed, or null when idle. setLocation compares it by reference.
	 */
	Snapshot location;
	
	private ColoredText descriptionLabel;
	FixedPanel nameField;
	/**
	 * Reset to false each time refresh loads a snapshot.
	 */
	boolean nameEntered;
	private FramedPanel effectSection;
	
	private WeightedLinearLayout actionPointsRow;
	private ActionPointsBar actionPointsValue;
	
	private WeightedLinearLayout costRow;		
	private MonetaryFundsLabel costField;
	
	private WeightedLinearLayout[] costRows;		
	private MonetaryFundsLabel[] costFields;

	private TurnCounter happinessValue;
	private WeightedLinearLayout happinessRow;
	HighlightCheckbox renameButton;
	/**
	 * Result of the last refresh's affordability checks. It stays false until a loaded snapshot
	 * passes them.
	 */
	boolean canRename;
	
	public RenameSettlementDialog(GameSession game, RenameListener listener) {
		super(game, new RenameCallback(listener), Messages.translate("RenameSettlement[i18n]: Rename Settlement"), 420, 350);
		
		WeightedLinearLayout p = UiFactory.newVerticalStrip();
		setContent(p);
		WeightedLinearLayout body = UiFactory.newVerticalStrip();
		p.addWeighted(new Panel(body));
		
	    descriptionLabel = new ColoredText(Messages.translate("RenameSettlementETC[i18n]: Enter the name you wish your settlement to be called by."));
	    body.addWeighted(descriptionLabel);
	    
		WeightedLinearLayout nameBody = UiFactory.newVerticalStrip();
		FramedPanel nameSection = new FramedPanel(Messages.translate("Name[i18n]: Name"), nameBody);
		body.addChild(nameSection);
		nameField = new FixedPanel();
		nameField.setPlaceholder(Messages.translate("EnterName[i18n]: Enter name") + "...");
		// The name is capped at 24 characters, and the OK handler trims whatever remains.
		nameField.setMaxLength(24);
		nameField.setListener(new NameEnteredListener(this));
		nameBody.addChild(nameField);
		
	    body.addChild(UiFactory.newCanvasHeight(5));
		
		WeightedLinearLayout effectBody = UiFactory.newVerticalStrip();
		effectSection = new FramedPanel(Messages.translate("EffectAndExpenses[i18n]: Effect & Expenses"), effectBody);
		body.addChild(effectSection);
	    
	    // action points
	    actionPointsRow = UiFactory.newHorizontalStrip();
	    effectBody.addChild(actionPointsRow);
	    actionPointsRow.addChild(new ColoredText(Messages.translate("ActionPoints[i18n]: Action Points") + ": ", -6776680));
	    actionPointsRow.addWeighted(UiFactory.newCanvas());
	    actionPointsValue = new ActionPointsBar();
	    actionPointsRow.addChild(actionPointsValue);
	    actionPointsRow.addChild(new TitleLabel(Messages.translate("ActionPointCostETC[i18n]: The action point cost.")));
	    
	    // monetary cost
	    Record yieldType = ((World) game.getWorld()).getTerrain();
	    costRow = UiFactory.newHorizontalStrip();
	    effectBody.addChild(costRow);
	    costRow.addChild(new ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", yieldType.toString()) + ": ", -6776680));
	    costRow.addWeighted(UiFactory.newCanvas());
		// The base cost field keeps its default amount type, unlike the disband yield fields,
		// which use PLUS_MINUS.
		costField = new MonetaryFundsLabel(game, null);
	    costRow.addChild(costField);
	    costRow.addChild(new TitleLabel(Messages.translate("MonetaryCostETC[i18n]: The monetary cost.")));

	    // costs
	    costRows = new WeightedLinearLayout[((World) game.getWorld()).getLastPlayerIndex()];
	    costFields = new MonetaryFundsLabel[((World) game.getWorld()).getLastPlayerIndex()];
	    for (int i=0; i<((World) game.getWorld()).getLastPlayerIndex(); i++) {
	    	Record type = ((World) game.getWorld()).getPlayer(i);
	    	
    	    costRows[i] = UiFactory.newHorizontalStrip();
    	    effectBody.addChild(costRows[i]);
    	    costRows[i].addChild(new ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", type.toString()) + ": ", -6776680));
    	    costRows[i].addWeighted(UiFactory.newCanvas());
    		costFields[i] = new MonetaryFundsLabel(game, type);
    	    costRows[i].addChild(costFields[i]);
    	    costRows[i].addChild(new TitleLabel(Messages.translateFormat("NeededXTooltipETC[i18n]: {0} required.", type.toString())));
	    }

	    // The happiness row is created only if happiness is enabled at construction. Otherwise
	    // happinessRow stays null and refresh skips it.
	    if (((World) game.getWorld()).getSettings().isHappinessEnabled()) {
			happinessRow = UiFactory.newHorizontalStrip();
			effectBody.addChild(happinessRow);
			happinessRow.addChild(new ColoredText(Messages.translate("Happiness[i18n]: Happiness") + ": ", -6776680));
			happinessRow.addWeighted(UiFactory.newCanvas());
			happinessValue = new TurnCounter();
			happinessRow.addChild(happinessValue);
			happinessRow.addChild(new TitleLabel(Messages.translate("RenameHappinessETC[i18n]: Happiness changes while renaming the settlement.")));
	    }
		
		// buttons
	    WeightedLinearLayout line = UiFactory.newHorizontalStrip();
		p.addChild(line);
		
		// Starts false so Rename is not treated as possible before any snapshot has been checked.
		canRename = false;
		renameButton = new RenameButton(this, Messages.translate("Rename[i18n]: Rename"), true);
		renameButton.setListener(new RenameOkListener(this, listener));
	    line.addWeighted(renameButton);
	    HighlightCheckbox cancelButton = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
	    cancelButton.setListener(new RenameCancelListener(this, listener));
	    line.addWeighted(cancelButton);
	    
		setLocation((Snapshot) null);
	}
	
	@Override
	public void onHide() {
		super.onHide();
		// Clearing to null lets a later setLocation with the same snapshot pass the identity check
		// and refresh.
		setLocation((Snapshot) null);
	}
	
	/**
	 * Loads the current snapshot's name and costs, or hides the effects frame when there is none.
	 * Each cost row collapses when its amount is zero.
	 */
	public void refresh() {
	    if (location != null) {
	    	// set old name
	    	if (location.map.getLocation().getName() != null) {
	    		nameField.setText(Messages.translate(location.map.getLocation().getName()));
	    	}
	    	else {
	    		nameField.setText("");
	    	}
	    	
	    	// refresh effects
	    	nameEntered = false;
	    	boolean ok = true;
		    // The action-point row needs three things: action points enabled, a civilization at
		    // the location, and a nonzero gold cost.
		    if (((World) game.getWorld()).getSettings().isActionPointsEnabled() && location.hasCivilization && location.province.getGold() != 0) {
		    	actionPointsRow.setVisibility(Visibility.VISIBLE);
		    	// we show *GAINED* action points instead!
			    actionPointsValue.setActionPoints(-location.province.getGold());
			    // set color
			    int color = -3092272;
			    // For example, a cost of 4 against getGold 3 recolors the bar and blocks renaming.
			    if (location.province.getGold() > ((Player) game.getData()).getGold()) {
			    	color = -40960;
			    	ok = false;
			    }
			    actionPointsValue.setTextColor(color);
		    }
		    else {
		    	actionPointsRow.setVisibility(Visibility.INVISIBLE_GONE);
		    }
		    // countRecord for the world's terrain record is the base cost, and a count of zero
		    // hides the row.
		    if (location.province.countRecord(((World) game.getWorld()).getTerrain()) > 0) {
		    	costRow.setVisibility(Visibility.VISIBLE);
		    	// we show *GAINED* cost instead!
		    	costField.setAmount(-location.province.countRecord(((World) game.getWorld()).getTerrain()));
		    	// set color
		    	int color = -3092272;
		    	// For example, a cost of 5 with cash 3 shows -5 in the alternate color and sets ok
		    	// to false.
		    	if (location.province.countRecord(((World) game.getWorld()).getTerrain()) > ((Player) game.getData()).getCash()) {
		    		color = -40960;
		    		ok = false;
		    	}
		    	costField.setColor(color);
		    }
		    else {
		    	costRow.setVisibility(Visibility.INVISIBLE_GONE);
		    }
		    for (int i=0; i<((World) game.getWorld()).getLastPlayerIndex(); i++) {
		    	Record type = ((World) game.getWorld()).getPlayer(i);
		    	if (location.province.countRecord(type) > 0) {
			    	costRows[i].setVisibility(Visibility.VISIBLE);
			    	// we show *GAINED* values instead!
			    	costFields[i].setAmount(-location.province.countRecord(type));
			    	// set color
			    	int color = -3092272;
			    	// Each type is measured against getUnitBonus for that type. Unlike
			    	// DisbandDialog, every shortfall here sets ok to false.
			    	if (location.province.countRecord(type) > ((Player) game.getData()).getUnitBonus(type)) {
			    		color = -40960;
			    		ok = false;
			    	}
			    	costFields[i].setColor(color);
		    	}
		    	else {
		    		costRows[i].setVisibility(Visibility.INVISIBLE_GONE);
		    	}
		    }
		    
		    // The button state follows ok alone; the text in the name field plays no part in this
		    // decision.
		    canRename = ok;
	    	if (canRename) {
	    		renameButton.receiveEvent(Enablement.ENABLED);
	    	}
	    	else {
	    		renameButton.receiveEvent(Enablement.DISABLED);
	    	}
	    	
    		if (happinessRow != null) {
		    	// happinessValue exists only together with happinessRow, so the null check on the
		    	// row guards both.
		    	happinessValue.setValue(location.province.getMaxLevel());
    		}
		    effectSection.setVisibility(Visibility.VISIBLE);
	    }
	    else {
	    	effectSection.setVisibility(Visibility.INVISIBLE_GONE);
	    }
	}
	
	/**
	 * Refreshes only for a new snapshot reference; passing the same snapshot again leaves the view
	 * as it is.
	 */
	public void setLocation(Snapshot location) {
		if (location != this.location) {
			this.location = location;
			refresh();
		}
	}
}
