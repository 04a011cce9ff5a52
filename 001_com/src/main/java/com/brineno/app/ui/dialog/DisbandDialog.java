/*
 * Builds and drives the disband/destroy confirmation panel for one Snapshot. The constructor lays
 * out a message, then an outcome frame with an action-point row, a base yield row and one yield
 * row per world player index. It also adds an amount control and confirm/cancel buttons.
 * setLocation stores the snapshot, and refresh sets the wording and spinner range. refresh then
 * runs the spinner's change listener, so refreshAmounts fills the outcome rows and enables or
 * disables confirm. The listener classes read location and amountSpinner directly, which is why
 * those two fields are package-visible.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.ai.GameSession;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ui.dialog2.ActionPointsBar;
import com.brineno.app.ui.dialog2.AmountBar;
import com.brineno.app.ui.dialog2.AmountType;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.HorizontalBox;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.BaseSlider;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

public class DisbandDialog extends DialogPanel {

	/**
	 * Snapshot being disbanded, or null while the dialog is idle. setLocation compares it by
	 * reference, not by equality.
	 */
	Snapshot location;
	
	private ColoredText messageLabel;
	private FramedPanel outcomeSection;
	
	private WeightedLinearLayout actionPointsRow;
	private ActionPointsBar actionPointsValue;
	
	private WeightedLinearLayout yieldRow;		
	private MonetaryFundsLabel yieldField;
	
	private WeightedLinearLayout[] yieldRows;		
	private MonetaryFundsLabel[] yieldFields;

	BaseSlider amountSpinner;
	private Component spinnerPanel;
	private HighlightCheckbox confirmButton;
	
	public DisbandDialog(GameSession game, DisbandListener listener) {
		// Passes a null title; refresh later sets either Disband or Destroy as the title.
		super(game, listener, null, 520, 350);
		
		WeightedLinearLayout p = UiFactory.newVerticalStrip();
		setContent(p);
		
		WeightedLinearLayout body = UiFactory.newVerticalStrip(); 
		p.addWeighted(new Panel(body));

	    // message
	    messageLabel = new ColoredText();
	    body.addWeighted(messageLabel);

	    // effects
		WeightedLinearLayout effectBody = UiFactory.newVerticalStrip();
		outcomeSection = new FramedPanel(Messages.translate("Outcome[i18n]: Outcome"), effectBody);
		body.addChild(outcomeSection);
	    
	    // action points
	    actionPointsRow = UiFactory.newHorizontalStrip();
	    effectBody.addChild(actionPointsRow);
	    actionPointsRow.addChild(new ColoredText(Messages.translate("ActionPoints[i18n]: Action Points") + ": ", -6776680));
	    actionPointsRow.addWeighted(UiFactory.newCanvas());
	    actionPointsValue = new ActionPointsBar();
	    actionPointsRow.addChild(actionPointsValue);
	    actionPointsRow.addChild(new TitleLabel(Messages.translate("ActionPointCostETC[i18n]: The action point cost.")));
	    
	    // base yield
	    Record yieldType = ((World) game.getWorld()).getTerrain();
	    yieldRow = UiFactory.newHorizontalStrip();
	    effectBody.addChild(yieldRow);
	    yieldRow.addChild(new ColoredText(Messages.translateFormat("YieldX[i18n]: Yield {0}", yieldType.toString()) + ": ", -6776680));
	    yieldRow.addWeighted(UiFactory.newCanvas());
		yieldField = new MonetaryFundsLabel(game, null);
		yieldField.setAmountType(AmountType.PLUS_MINUS);
	    yieldRow.addChild(yieldField);
	    yieldRow.addChild(new TitleLabel(Messages.translate("MonetaryOutcomeETC[i18n]: The monetary outcome.")));

	    // yields
	    yieldRows = new WeightedLinearLayout[((World) game.getWorld()).getLastPlayerIndex()];
	    yieldFields = new MonetaryFundsLabel[((World) game.getWorld()).getLastPlayerIndex()];
	    for (int i=0; i<((World) game.getWorld()).getLastPlayerIndex(); i++) {
	    	Record type = ((World) game.getWorld()).getPlayer(i);
	    	
    	    yieldRows[i] = UiFactory.newHorizontalStrip();
    	    effectBody.addChild(yieldRows[i]);
    	    yieldRows[i].addChild(new ColoredText(Messages.translateFormat("YieldX[i18n]: Yield {0}", type.toString()) + ": ", -6776680));
    	    yieldRows[i].addWeighted(UiFactory.newCanvas());
    		yieldFields[i] = new MonetaryFundsLabel(game, type);
    		yieldFields[i].setAmountType(AmountType.PLUS_MINUS);
    	    yieldRows[i].addChild(yieldFields[i]);
    	    yieldRows[i].addChild(new TitleLabel(Messages.translateFormat("XResultTooltipETC[i18n]: {0} result.", type.toString())));
	    }
		
		// spinner for amount
		if (((Settings) BrineNoApp.getSettings().getCallback()).isInputSlider()) {
			HorizontalBox box = new HorizontalBox(0, 1);
			this.amountSpinner = box;
			spinnerPanel = UiFactory.newSplitFour(UiFactory.newScaledBorder(box, 110), 20, 20, 0, 0);
		}
		else {
			// The step buttons move the value by 1, 10, 100 or 1000 in either direction.
			AmountBar bar = new AmountBar(0, 1);
			bar.addDecreaseButton(-1, "<");
			bar.addDecreaseButton(-10, "<<");
			bar.addDecreaseButton(-100, "<<<");
			bar.addDecreaseButton(-1000, "<<<<");
			bar.addIncreaseButton(1, ">");
			bar.addIncreaseButton(10, ">>");
			bar.addIncreaseButton(100, ">>>");
			bar.addIncreaseButton(1000, ">>>>");
			this.amountSpinner = bar;
			spinnerPanel = bar;
		}
		// Attached after either branch, so refresh can call getChangeListener().run() whichever
		// control was built.
		amountSpinner.setChangeListener(new AmountChangeListener(this));
		p.addChild(spinnerPanel);

		// buttons
	    WeightedLinearLayout line = UiFactory.newHorizontalStrip();
		p.addChild(line);
		confirmButton = new HighlightCheckbox(true);
	    confirmButton.setListener(new DisbandConfirmListener(this, listener));
	    // Confirm is wrapped as the target of the troops-button tutorial step, anchored to the
	    // south.
	    line.addWeighted(Tutorials.build(TutorialMissions.disbandShipTroopsButton, confirmButton, Heading.SOUTH));
	    HighlightCheckbox cancelButton = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
	    cancelButton.setListener(new DisbandCancelListener(this, listener));
	    line.addWeighted(cancelButton);
	    
		setLocation((Snapshot) null);
	}
	
	@Override
	public void onShow() {
		super.onShow();
		confirmButton.reset();
	}
	
	@Override
	public void onHide() {
		super.onHide();
		// Clearing the snapshot on hide lets the next setLocation pass the identity check and
		// refresh, even with the same snapshot.
		setLocation((Snapshot) null);
	}
	
	/**
	 * Recomputes the outcome rows for disbanding amount units and enables confirm only if every
	 * check passes. Rows that do not apply are collapsed, and the whole outcome frame collapses if
	 * none is shown.
	 */
	void refreshAmounts(int amount) {
		// refresh effects
		boolean ok = true;
	    boolean descriptionVisible = false;
	    // The action-point row appears only for a nonzero clearing cost with action points
	    // enabled. A cost above the player's getGold value both recolors the bar and blocks
	    // confirm.
	    if (location.clearing.getCost() != 0 && ((World) game.getWorld()).getSettings().isActionPointsEnabled()) {
	    	descriptionVisible = true;
			actionPointsRow.setVisibility(Visibility.VISIBLE);
			// we show *GAINED* action points instead!
		    actionPointsValue.setActionPoints(-location.clearing.getCost());
		    // set color
		    int color = -3092272;
		    // For example, a cost of 3 with getGold at 2 picks the alternate color and sets ok to
		    // false.
		    if (location.clearing.getCost() > ((Player) game.getData()).getGold()) {
		    	color = -40960;
		    	ok = false;
		    }
		    actionPointsValue.setTextColor(color);
	    }
	    else {
	    	actionPointsRow.setVisibility(Visibility.INVISIBLE_GONE);
	    }
	    if (location.clearing.isAllowed(((World) game.getWorld()).getTerrain())) {
	    	descriptionVisible = true;
	    	yieldRow.setVisibility(Visibility.VISIBLE);
	    	// getRefundFor can be negative, so the PLUS_MINUS field shows the sign either way.
	    	yieldField.setAmount(location.clearing.getRefundFor(((World) game.getWorld()).getTerrain(), amount));
	    	// set color
	    	int color = -3092272;
	    	// A negative refund larger than the player's cash only changes the color. Unlike the
	    	// action-point check it leaves ok alone, so canClear decides whether confirm stays
	    	// enabled. For example, a refund of -50 against cash 30 is only recolored.
	    	if ((location.clearing.getRefundFor(((World) game.getWorld()).getTerrain(), amount) < 0) && (-location.clearing.getRefundFor(((World) game.getWorld()).getTerrain(), amount) > ((Player) game.getData()).getCash())) {
	    		color = -40960;
	    	}
	    	yieldField.setColor(color);
	    }
	    else {
	    	yieldRow.setVisibility(Visibility.INVISIBLE_GONE);
	    }
	    // Yield rows are indexed the same as the world's yield types, so the arrays built in the
	    // constructor must match getLastPlayerIndex.
	    for (int i=0; i<((World) game.getWorld()).getLastPlayerIndex(); i++) {
	    	Record type = ((World) game.getWorld()).getPlayer(i);
	    	if (location.clearing.isAllowed(type)) {
		    	descriptionVisible = true;
	    		yieldRows[i].setVisibility(Visibility.VISIBLE);
	    		yieldFields[i].setAmount(location.clearing.getRefundFor(type, amount));
	    		// set color
	    		int color = -3092272;
	    		// Same rule for each type, measured against getUnitBonus for that type instead of
	    		// cash.
	    		if ((location.clearing.getRefundFor(type, amount) < 0) && (-location.clearing.getRefundFor(type, amount) > ((Player) game.getData()).getUnitBonus(type))) {
	    			color = -40960;
	    		}
	    		yieldFields[i].setColor(color);
	    	}
	    	else {
	    		yieldRows[i].setVisibility(Visibility.INVISIBLE_GONE);
	    	}
	    }
	    if (descriptionVisible) {
	    	outcomeSection.setVisibility(Visibility.VISIBLE);
	    }
	    else {
	    	outcomeSection.setVisibility(Visibility.INVISIBLE_GONE);
	    }
	    
	    // disable/enable
	    if (ok && location.clearing.canClear((Player) game.getData(), amount) && (amount >= 1)) {
	    	confirmButton.receiveEvent(Enablement.ENABLED);
	    }
	    else {
	    	confirmButton.receiveEvent(Enablement.DISABLED);
	    }
	}
	
	/**
	 * Rewrites the texts and the amount control for the current snapshot. With no snapshot, it
	 * blanks the message and hides the outcome frame.
	 */
	public void refresh() {
	    if (location != null) {
	    	// hasMovement picks the Disband wording; otherwise the same dialog reads Destroy.
	    	if (location.hasMovement) {
			    setTitle(Messages.translate("Disband[i18n]: Disband"));
			    messageLabel.setText(Messages.translateFormat("DisbandX[i18n]: Disband the {0}?", location.getData().toString()));
			    confirmButton.setSequence(Messages.translate("Disband[i18n]: Disband"));
	    	}
	    	else {
			    setTitle(Messages.translate("Destroy[i18n]: Destroy"));
			    messageLabel.setText(Messages.translateFormat("DestroyX[i18n]: Destroy the {0}?", location.getData().toString()));
			    confirmButton.setSequence(Messages.translate("Destroy[i18n]: Destroy"));
	    	}
	    	
			// hasGenerator is tested first, so generator is consulted only when present. Only
			// owner-only generators expose a choosable amount.
			if (location.hasGenerator && location.generator.isOwnerOnly()) {
				// One unit is held back when the ownership is a commando, e.g. 5 troops
				// gives a maximum of 4.
				amountSpinner.setMax(location.troops.getValue() - (location.ownership.isCommando() ? 1 : 0));
				// Starting at 0 keeps confirm disabled until the user picks at least one unit.
				amountSpinner.setValue(0);
				// notify so the amounts get refreshed
				amountSpinner.getChangeListener().run();
				spinnerPanel.setVisibility(Visibility.VISIBLE);
	    	}
	    	else {
				// Without a visible spinner the amount is fixed at 1, which passes the amount >= 1
				// check in refreshAmounts.
				amountSpinner.setValue(1);
				amountSpinner.getChangeListener().run();
				spinnerPanel.setVisibility(Visibility.INVISIBLE_GONE);
			}
	    }
	    else {
	    	messageLabel.setText((CharSequence) null);
	    	outcomeSection.setVisibility(Visibility.INVISIBLE_GONE);
	    }
	}
	
	/**
	 * Refreshes only when given a different snapshot reference. A caller holding the same snapshot
	 * must call refresh directly to update the view.
	 */
	public void setLocation(Snapshot location) {
		if (location != this.location) {
			this.location = location;
			refresh();
		}
	}
}
