/*
 * Builds and shows a coin payment confirmation dialog with a description beside the coin product's
 * icon, a framed cost row, a warning row for a short balance, and Confirm and Cancel buttons. The
 * constructor builds the whole layout up front. setPrice only fills in the texts and decides
 * whether the warning shows, and paint draws the dialog. The button and dismiss listeners read the
 * package-visible fields dialog, gear, cost and listener directly, so setListener must be called
 * before the user can press anything. Confirm checks the balance again, then either reports
 * acceptance or starts a coin purchase first.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.inventory.StoreItem;

public class CoinPaymentPresenter extends CoinPaymentPresenterBase {
    
    // link back to the game
    final Session gear = GameClient.getGame();

	// view
	final Button dialog;
	/**
	 * Holds the caller's text, replaced on every setPrice call.
	 */
	private final TextValue description;
	/**
	 * Hidden with INVISIBLE_GONE unless the coin balance was below the cost when setPrice last
	 * ran.
	 */
	private final WeightedLinearLayout insufficientRow;
	/**
	 * Shows the cost as a negative coin amount, filled in by setPrice.
	 */
	private final TextValue costLabel;
	/**
	 * Kept as a field so paint can attach it after the dialog is drawn.
	 */
	private final Handle confirmButton;
	
	// model
	long cost;
	
	// controller
	CoinPaymentListener listener;
	
	public CoinPaymentPresenter() {
		this(Environment.DEFAULT);
	}
	
	public CoinPaymentPresenter(ViewCache cache) {
		super(cache);
		// get coin product item
		StoreItem coin = gear.getNotifier().getBillingInfo().getProduct(StoreItem.defaultProduct);
		// create grid with item description
		WeightedLinearLayout grid = UiFactory.newVerticalStripSized(8);
		description = new TextValue(getContext().getTicker());
		// layout
		grid.addChild(UiFactory.newSpannedRow(".-..",
				UiFactory.newCanvasWidth(5), 
				description,
				UiFactory.newCanvasWidth(5),
				UiFactory.newCellTopRight(UiFactory.newGrid(UiFactory.newIconLabel(coin.getPict()), 40, 40))));
		
    	grid.addWeighted(UiFactory.newCanvas());
		
		// cost
		WeightedLinearLayout cost = UiFactory.newVerticalStripSized(6);
		// The local variable cost shadows the field cost from here on, so this block changes only
		// the layout and never the model value.
		grid.addChild(new FramedPanel(getContext().getColorScheme(), UiFactory.newSplitWith(cost, 20)));
		costLabel = new TextValue(getContext().getTicker());
		cost.addChild(UiFactory.newSpannedRow(".-.",
				UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Cost[i18n]: Cost")+":")),
				UiFactory.newCanvas(),
				costLabel));

    	// insufficient funds message...
		insufficientRow = UiFactory.newVerticalStripSized(4);
		// Nesting the warning inside the cost strip places it inside the framed cost panel, below
		// the cost row.
		cost.addChild(insufficientRow);
		insufficientRow.addChild(UiFactory.newCanvasHeight(12));
		insufficientRow.addChild(UiFactory.newFrame(new TextValue(getContext().getTicker(), Messages.translate("NotEnoughCoinsPurchaseETC[i18n]: You do not have enough coins, please select [Confirm] to purchase more coins first.")), 0xFFFF5819)); 
		// button row
		WeightedLinearLayout buttonRow = UiFactory.newHorizontalStripSized(4);
		grid.addChild(UiFactory.newCellMiddleFillX(buttonRow));
		// confirm
		confirmButton = new Handle(getContext().getHandleView(), Messages.translate("Confirm[i18n]: Confirm"));
		// Only Confirm receives ENABLED_HIGHLIGHTED; Cancel keeps its default state.
		confirmButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		// The listener reads this presenter's fields when it is clicked, so it sees the cost and
		// listener current at that moment, not at construction.
		confirmButton.setListener(new PayClickListener(this));
		buttonRow.addWeighted(confirmButton);
		// cancel
		Handle cancelButton = new Handle(Messages.translate("Cancel[i18n]: Cancel"));
		cancelButton.setListener(new CancelClickListener(this));
		buttonRow.addWeighted(cancelButton);
		// dialog
		dialog = new Button(getContext().getLayoutMetrics());
		dialog.setTitle(Messages.translate("PaywithCoins[i18n]: Pay with Coins"));
		dialog.setLabel(UiFactory.newGrid(grid, 420, 340));
		// Dismissing the dialog reports cancellation through a separate listener. That path does
		// not close the dialog, unlike the Cancel button, which closes it first.
		dialog.setListener(new PaymentDismissListener(this));
	}
	
	@Override
	public void paint(Widget canvas, int x, int y) {
		// show dialog
		canvas.draw(dialog);
		// Confirm is attached only after the dialog has been drawn; x and y are not used.
		confirmButton.attach();
	}
	
	@Override
	public void setListener(CoinPaymentListener listener) {
		// Every listener path calls this without a null check: Cancel, dismiss, Confirm and the
		// top-up relay.
		this.listener = listener;
	}

	@Override
	public void setPrice(CharSequence description, long cost) {
		this.description.setText(description);
		this.cost = cost;
		// With a balance of 10 and a cost of 25, 10 < 25, so the warning is VISIBLE; with a cost
		// of 10 the values are equal and it is hidden, so an exact balance counts as enough.
		this.insufficientRow.setVisibility(gear.getNotifier().getBillingInfo().getPurchaseQuantity(StoreItem.defaultProduct) < cost ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		// The cost is inserted with String.valueOf, so 25 gives "-25 Coins" in the default text.
		this.costLabel.setText(Messages.translateFormat("mXCoins[i18n]: -{0} Coins", String.valueOf(cost)));
	}

}
