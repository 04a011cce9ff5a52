/*
 * Builds the coins balance view in its constructor from the current game session: a header with
 * the balance title and product icon, side-by-side income and expense lists, and a buy button
 * wired to BuyCoinsAction. All of that content depends on the default store item being found.
 * getView returns the header either way, so callers always get a component.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.shop.inventory.BalanceEntry;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;

public class CoinsPurchasePanel extends CoinsView {
	private WeightedLinearLayout header;
	private WeightedLinearLayout incomeBox;
	private WeightedLinearLayout expenseBox;
	
	public CoinsPurchasePanel() {
		this(Environment.DEFAULT);
	}
	
	public CoinsPurchasePanel(ViewCache b) {
		super(b);
		
		// the current session
		Session context = GameClient.getGame();
		// A null product leaves the header as an empty strip, and incomeBox and expenseBox stay
		// null.
		StoreItem product = context.getNotifier().getBillingInfo().getProduct(StoreItem.defaultProduct);
		
		// header panel
		header = UiFactory.newVerticalStripSized(8);
		if (product != null) {
			// balance title and coins icon
			header.addChild(UiFactory.newSpannedRow("-.", UiFactory.newSplitFour(UiFactory.newSpannedColumn("...", new TextValue(getContext().getTicker(), StringUtil.format(Messages.translate(context.getNotifier().getBalance().getTitle()))), UiFactory.newCanvasHeight(10), new TextValue(getContext().getTicker(), StringUtil.format(Messages.translate(context.getNotifier().getBalance().getSubtitle())))), 15, 0, 8, 0),
					UiFactory.newCellTopRight(UiFactory.newGrid(UiFactory.newIconLabel(product.getPict()), 80, 80))
	    	));
			header.addWeighted(UiFactory.newCanvas());
			
			// left panel shows incomes:
			incomeBox = UiFactory.newVerticalStripSized(8);
			// right panel shows expenses:
			expenseBox = UiFactory.newVerticalStripSized(8);
			
			// setup the left income and right expenses panel
			FramedPanel e = new FramedPanel(getContext().getColorScheme(), UiFactory.newSpannedRow("-.-", UiFactory.newSplitFour(incomeBox, 10, 10, 5, 5), new Slider3(getContext().getCamera(), Orientation.VERTICAL), UiFactory.newSplitFour(expenseBox, 10, 10, 5, 5)));
			// The framed income and expense block sits in the header between the title row and the
			// buy row.
			header.addChild(e);

			// setup income
			incomeBox.addChild(UiFactory.newLabel(new TextValue(getContext().getTicker(), StringUtil.format("{LINE}" + Messages.translateFormat("XIncome[i18n]: {0} Income", Messages.translate(product.getLabel())) + "{/LINE}:"))));
			incomeBox.addChild(UiFactory.newCanvasHeight(5));
			// Spacing rule for each list: the title is always followed by a 5-unit gap, and any
			// later entry marked spaced gets another gap before it. The first entry never gets
			// one, so it cannot double the gap after the title. Example: entries a, b (spaced), c
			// give title, gap, a, gap, b, c.
			for (int i = 0; i < context.getNotifier().getBalance().getIncomes().length; i++) {
				BalanceEntry entry = context.getNotifier().getBalance().getIncomes()[i];
				if (i >= 1 && entry.isSpaced()) {
					incomeBox.addChild(UiFactory.newCanvasHeight(5));
				}
				// Each row pairs the translated label with the entry note, shown untranslated, or
				// with a translated fallback when the note is null.
				incomeBox.addChild(UiFactory.newSpannedRow("-.", 
					UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate(entry.getLabel()) + ": "))),
					new TextValue(getContext().getTicker(), entry.getNote() != null ? entry.getNote() : Messages.translate("misc[i18n]: misc."))
				));
			}
			
			// setup expenses
			expenseBox.addChild(UiFactory.newLabel(new TextValue(getContext().getTicker(), StringUtil.format("{LINE}" + Messages.translateFormat("XExpenses[i18n]: {0} Expenses", Messages.translate(product.getLabel())) + "{/LINE}:"))));
			expenseBox.addChild(UiFactory.newCanvasHeight(5));
			// Expenses follow the same spacing and fallback rules as incomes.
			for (int i = 0; i < context.getNotifier().getBalance().getExpenses().length; i++) {
				BalanceEntry entry = context.getNotifier().getBalance().getExpenses()[i];
				if (i >= 1 && entry.isSpaced()) {
					expenseBox.addChild(UiFactory.newCanvasHeight(5));
				}
				expenseBox.addChild(UiFactory.newSpannedRow("-.", 
					UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate(entry.getLabel()) + ": "))),
					new TextValue(getContext().getTicker(), entry.getNote() != null ? entry.getNote() : Messages.translate("misc[i18n]: misc."))
				));
			}

			// purchase coins...
			Handle buyHandle = new Handle(getContext().getHandleView(), Messages.translate("BuyCoins[i18n]: Buy Coins") + "...");
			buyHandle.propagateState(Enablement.ENABLED_HIGHLIGHTED);
			// The action gets this panel and the session, so it can reach the billing info when
			// pressed.
			buyHandle.setListener(new BuyCoinsAction(this, context));
			
			header.addChild(new FramedPanel(getContext().getColorScheme(), UiFactory.newSpannedRow("-.", UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("BuyAdditionalCoins[i18n]: Buy additional coins") + ": ")))), UiFactory.newScaledBorder(buyHandle, 200))));
		}		
	}

	@Override
	public Component getView() {
		return header;
	}

}
