package com.brineno.app.ui.dialog;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.map.Province;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.orders.DiplomacyOrder;
import com.brineno.app.ui.dialog2.ActionPointsBar;
import com.brineno.app.ui.dialog2.AmountBar;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.HorizontalBox;
import com.brineno.app.ui.dialog2.ItemListView;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.BaseSlider;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

/**
 * The dialog for a sell offer.
 */
public class SellProvinceDialog extends DialogPanel {

	// the province that is offered
	Province province;

	// the selection message
	private final ColoredText priceLabel;
	
	// the notice label
	private final ColoredText noticeLabel;
	
	// the price input
	final BaseSlider priceInput;
	/**
	 * Holds the widget actually placed in the form: the slider wrapped in a layout, or the amount
	 * bar itself.
	 */
	private final Component priceView;
	
	// the player picker (to who to sell)
	final ItemListView nationPicker;

	// the effect box
	private final FramedPanel effectBox;
	
	// the offer button
	private final HighlightCheckbox offerButton;

	// the effects
	private final WeightedLinearLayout actionPointsRow;
	/**
	 * Stores the cost as a negative number, so updateSellButton negates it again before comparing
	 * with gold.
	 */
	private final ActionPointsBar actionPointsValue;
	private final WeightedLinearLayout happinessRow;
	private final TurnCounter happinessValue; 
	private final WeightedLinearLayout opponentHappinessRow;
	private final TurnCounter opponentHappinessValue;
	
	/**
	 * Ends by calling setProvince(null), which leaves the fields empty until a province is given.
	 */
	public SellProvinceDialog(GameSession game, PieceCreateListener handler) {
		super(game, handler, Messages.translate("SellaProvince[i18n]: Sell a Province"), 510, 390);
		
		// the main panel
		WeightedLinearLayout mainPanel = UiFactory.newVerticalStrip();
		setContent(mainPanel);
		
		// the form panel
		WeightedLinearLayout formPanel = UiFactory.newVerticalStrip();
		mainPanel.addWeighted(new Panel(formPanel));
		
		// add the selection message
		priceLabel = new ColoredText(Messages.translate("SelectProvinceSalesPriceAndNationETC[i18n]: Select the province sales price and nation to sell to."));
		formPanel.addChild(priceLabel);
		
		// add a gap
		formPanel.addChild(UiFactory.newCanvasHeight(16));

		// a warning when selling a province with a commando unit on it
		noticeLabel = new ColoredText(StringUtil.format("{LINE}" + Messages.translate("Notice[i18n]: Notice") + "{/LINE}: " + Messages.translate("WarningCommandoUnitOnTradeProvinceETC[i18n]: You cannot sell the province while your commando unit is stationed on it.")), -40960);
		formPanel.addChild(noticeLabel);
		
		// add a grid
		formPanel.addWeighted(UiFactory.newCanvas());
		
		// check the settings for slider input
		if (((Settings) BrineNoApp.getSettings().getCallback()).isInputSlider()) {
			// add the price slider
			HorizontalBox slider = new HorizontalBox(0, 10000);
			// The slider and the bar both serve as priceInput, so the rest of the dialog never
			// needs to know which one was built.
			priceInput = slider;
			priceView = UiFactory.newSplitFour(UiFactory.newRelativeHeight(slider, 110), 20, 20, 0, 0);

		} else {
			// add the price increment bar
			AmountBar bar = new AmountBar(0, 10000);
			// add bar buttons
			bar.addDecreaseButton(-10, "<");
			// Step buttons of 10, 100 and 1000 each way, within the 0 to 10000 range set above.
			bar.addDecreaseButton(-100, "<<");
			bar.addDecreaseButton(-1000, "<<<");
			bar.addIncreaseButton(10, ">");
			bar.addIncreaseButton(100, ">>");
			bar.addIncreaseButton(1000, ">>>");
			priceInput = bar;
			priceView = bar;
		}
				
		// listen to price changes
		priceInput.setChangeListener(new SellProvinceListener(this));
		
		// add to form
		formPanel.addChild(UiFactory.newSpannedRow(".-.", 
				UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(
						UiFactory.newFrameMedium(new ColoredText(Messages.translate("Price[i18n]: Price") + ": "))), 12), 
				UiFactory.newCanvas(), 
				UiFactory.newRelativeWidth(priceView, 320)));

		// Filled in refresh with every other living player, and starts with no selection.
		nationPicker = new ItemListView(game);
		nationPicker.setItems(Messages.translate("Select[i18n]: Select") + "...");
		// add a click handler
		nationPicker.setClickHandler(new ClickRelay(this));
		
		// add to form
		formPanel.addChild(UiFactory.newSpannedRow(".-.", 
				UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(
						UiFactory.newFrameMedium(new ColoredText(Messages.translate("Offerto[i18n]: Offer to") + ": "))), 12), 
				UiFactory.newCanvas(), 
				UiFactory.newRelativeWidth(nationPicker, 320)));
		
		// add a gap
		formPanel.addChild(UiFactory.newCanvasHeight(12));
		
		// the effect panel
		WeightedLinearLayout effectPanel = UiFactory.newVerticalStrip();
		effectBox = new FramedPanel(Messages.translate("Effect[i18n]: Effect"), effectPanel);
		formPanel.addChild(effectBox);
		
		// add the action point cost row including the label, the action point cost and the tooltip
		actionPointsRow = UiFactory.newHorizontalStrip();
		effectPanel.addChild(actionPointsRow);
		actionPointsRow.addChild(new ColoredText(Messages.translate("ActionPoints[i18n]: Action Points") + ": ", -6776680));
		actionPointsRow.addWeighted(UiFactory.newCanvas());
		actionPointsValue = new ActionPointsBar();
		actionPointsRow.addChild(actionPointsValue);
		actionPointsRow.addChild(new TitleLabel(Messages.translate("ActionPointCostETC[i18n]: The action point cost.")));

		// add a gap
		effectPanel.addChild(UiFactory.newCanvasHeight(5));
		
		// add the happiness row including the label, the happiness value and the tooltip
		happinessRow = UiFactory.newHorizontalStrip();
		effectPanel.addChild(happinessRow);
		happinessRow.addChild(new ColoredText(Messages.translate("Happiness[i18n]: Happiness") + ": ", -6776680));
		happinessRow.addWeighted(UiFactory.newCanvas());
		happinessValue = new TurnCounter();
		happinessRow.addChild(happinessValue);
		happinessRow.addChild(new TitleLabel(Messages.translate("TooltipHappinessChangeETC[i18n]: Happiness change.")));

		// add the opponent happiness row including the label, the happiness value and the tooltip
		opponentHappinessRow = UiFactory.newHorizontalStrip();
		effectPanel.addChild(opponentHappinessRow);
		opponentHappinessRow.addChild(new ColoredText(Messages.translate("HappinessOpponent[i18n]: Happiness (Opponent)") + ": ", -6776680));
		opponentHappinessRow.addWeighted(UiFactory.newCanvas());
		opponentHappinessValue = new TurnCounter();
		opponentHappinessRow.addChild(opponentHappinessValue);
		opponentHappinessRow.addChild(new TitleLabel(Messages.translate("TooltipHappinessChangeOtherETC[i18n]: Happiness change for the opponent.")));
		
		// the button panel
		WeightedLinearLayout buttonPanel = UiFactory.newHorizontalStrip();
		mainPanel.addChild(buttonPanel);
		
		// add the offer button
		offerButton = new HighlightCheckbox(Messages.translate("Offer[i18n]: Offer"), true);
		offerButton.setListener(new PieceCreateAction(this, handler));
		buttonPanel.addWeighted(Tutorials.build(TutorialMissions.confirmWarButton, offerButton));

		// add the cancel button
		HighlightCheckbox cancelButton = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
		cancelButton.setListener(new DismissAction(this, handler));
		buttonPanel.addWeighted(cancelButton);
		
		// clear the dialog
		setProvince(null);
	}

	@Override
	public void reset() {
		// reset
		super.reset();
		
		// clear the form
		setProvince(null);
	}
	
	/**
	 * Starts enabled and lets each check only disable. The happiness values are recomputed for the
	 * selected buyer first, so the happiness check reads this buyer's value.
	 */
	final void updateSellButton() {
		// we assume that we are going to allow an offer
		offerButton.receiveEvent(Enablement.ENABLED);
		
		// update effects
		if (province != null) {
			// get the player to sell to to compute effects... 
			Player newOwner = (Player)nationPicker.getSelected();
			
			// update happiness
			happinessValue.setValue(DiplomacyOrder.placeSellFirstValue((World)game.getWorld(), (Player)game.getData(), newOwner, province));
			// Uses the selected buyer, which may be null when nobody is selected yet.
			opponentHappinessValue.setValue(DiplomacyOrder.placeSellSecondValue((World)game.getWorld(), (Player)game.getData(), newOwner, province));			
		}
		
		// check action point cost
		if (-actionPointsValue.getActionPoints() > ((Player)game.getData()).getGold()) {
			// we could not afford this
			offerButton.receiveEvent(Enablement.DISABLED);
		}
					
		// make sure the overall player's happiness isn't negative after the offer takes effect
		if (((Player)game.getData()).getCachedRank((World)game.getWorld()) + this.happinessValue.getValue() < 0) {
			// we would fall negative in overall happiness with this offer
			offerButton.receiveEvent(Enablement.DISABLED);
		}

		// check with whom to sell
		if (nationPicker.getSelected() == null) {
			// no one selected!
			offerButton.receiveEvent(Enablement.DISABLED);
		}
		
		// make sure we are allowed to sell (with our commando unit stationed on the province)
		if (noticeLabel.isVisible()) {
			// not allowed to sell
			offerButton.receiveEvent(Enablement.DISABLED);
		}
		
	}
	
	/**
	 * Does nothing while no province is set; the nation list is rebuilt only when the province
	 * changes.
	 */
	public void refresh() {
		// make sure the province isn't null
		if (province != null) {
			
			((World)game.getWorld()).getTiles().getSettings();
			// Becomes true once any effect row is shown; the effect box is hidden when every row
			// is gone.
			boolean visible = false;
			
			// set notice on if commando unit stationed on the province
			if (province.hasCommandoUnit((Player)game.getData()) == true) {
				// we are not allowed to sell
				noticeLabel.setVisibility(Visibility.VISIBLE);
			} else {
				// not visible, okay to sell
				noticeLabel.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// set still undecided price
			priceInput.setValue(0);
			
			// set nations to sell to
			nationPicker.clear();
			// Lists every living player except the current one as a possible buyer.
			for (int i = 0; i < ((World)game.getWorld()).count(); i++) {
				Player otherPlayer = ((World)game.getWorld()).getPlayerAt(i);
				if ((!otherPlayer.equals(game.getData())) && (otherPlayer.isAlive())) {
					nationPicker.addItem(otherPlayer);
				}
			}
			// Clearing the selection keeps the offer button disabled until a buyer is picked.
			nationPicker.select(null);
			nationPicker.requestRepaint();
			
			// the action point bar
			int cost = ((World)game.getWorld()).getTiles().getSettings().getCost(ActionKind.PLACE_SELL);
			if ((cost != 0) && ((World)game.getWorld()).getSettings().isActionPointsEnabled()) {
				// update action point cost label
				actionPointsRow.setVisibility(Visibility.VISIBLE);
				// Stored negated, so a cost of 3 reads back as -3 in updateSellButton.
				actionPointsValue.setActionPoints(-cost);
				visible = true;
				
				// update the action point color
				int color;
				// The color only flags a cost above the player's gold; the offer button is
				// disabled separately by updateSellButton.
				if (cost > ((Player)game.getData()).getGold()) {
					color = -40960;
				} else {
					color = -3092272;
				}
				
				// set color
				actionPointsValue.setTextColor(color);
			} else {
				// update the action point visibility
				actionPointsRow.setVisibility(Visibility.INVISIBLE_GONE);
			}

			// update the happiness bars
			Player newOwner = null;
			// Computed with no buyer yet, only to decide which rows to show; updateSellButton
			// fills in the real values once a buyer is chosen.
			int happiness = DiplomacyOrder.placeSellFirstValue((World)game.getWorld(), (Player)game.getData(), newOwner, province);
			int opponentHappiness = DiplomacyOrder.placeSellSecondValue((World)game.getWorld(), (Player)game.getData(), newOwner, province);
			
			// update player happiness row
			if ((happiness == 0) && (opponentHappiness == 0)) {
				// no happiness change				
				happinessRow.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				// update happiness visibility
				visible = true;
				// Both happiness rows show or hide together, because the values may change once a
				// buyer is picked.
				happinessValue.setValue(happiness);
				happinessRow.setVisibility(Visibility.VISIBLE);
			}
			
			// update opponent happiness row
			if ((happiness == 0) && (opponentHappiness == 0)) {
				// no happiness change
				opponentHappinessRow.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				// update happiness visibility
				visible = true;
				opponentHappinessValue.setValue(opponentHappiness);
				opponentHappinessRow.setVisibility(Visibility.VISIBLE);
			}			
			
			// check visibility of effect box
			effectBox.setVisibility(visible ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			
			// make sure that control state of the offer button matches our rules
			updateSellButton();
		}
	}

	// to sell another province or to clear the dialog
	public void setProvince(Province province) {
		// Compares by reference, so passing the same province again does not reset the form or the
		// buyer list.
		if (province != this.province) {
			// show the given province
			this.province = province;
			
			// refresh the form
			refresh();
		}
	}

}
