/*
 * Purchase controller that draws the product list as one bordered button holding a title row, a
 * divider and a scrolling list of item rows. setItems rebuilds that list on each call. It sorts
 * listings ascending by expiry, keeps only featured ones, and gives each a purchase dialog with a
 * coin handler and an optional coin suggestion. When the enclosing button is pressed, it reports
 * cancel to the listener set by the loader.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.charset.Superscript;
import com.elvovex.lib.array.ArraySort;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.inventory.EntryList;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.account.UserId;

public class ProductsPanel extends PurchaseControllerBase {

	/**
	 * The session is taken once, when the panel is built; its isEnabled flag gates coin
	 * suggestions in setItems.
	 */
	Session context = GameClient.getGame();
	/**
	 * Set by the loader through setListener; the button listener calls its onCancel, so it must be
	 * set before the button is pressed.
	 */
	PurchaseDialogListener listener;

	final Button productList;
	private final WeightedLinearLayout itemPanel;

	public ProductsPanel(ViewCache cache, ProductIcon icon) {
		super(cache);
		
		// products list!
		WeightedLinearLayout pane = UiFactory.newVerticalStripSized(4);

		// -- top title area --
		String txt;
		// Apple builds show a plain instruction; other markets show a superscript 1 marker
		// followed by a note about tax and currency.
		if (BootController.systemInfo.getBuildConfig().getMarket() == Market.APPLE) {
			txt = Messages.translate("SelectDesiredProductBelowETC[i18n]: Select the desired product below..."); // ex: Select the desired product below...
		} else {
			txt = Superscript.toSuperscriptNumber(1) + " " +
					Messages.translate("TaxNotIncludedConvertedToLocalCurrencyETC[i18n]: Tax not included and potentially converted to local currency."); // ex: Tax not included and potentially converted to local currency.
		}

		TextValue label = new TextValue(getContext().getTicker(), txt);
		Component center = UiFactory.newCellMiddleCenter(UiFactory.newSplitFour(UiFactory.newFrameMedium(label), 20, 20, 0, 0));
		Component left = UiFactory.newCellMiddleLeft(UiFactory.newSplitFour(UiFactory.newIconLabel(icon.getIcon()), 5, 5, 4, 12));
		pane.addChild(UiFactory.newFillSpacer(UiFactory.newSpannedRow("-.", new Component[] { center, left })));

		Slider3 line = new Slider3(getContext().getCamera(), Orientation.HORIZONTAL);
		pane.addChild(line);

		// -- middle items area --
		itemPanel = UiFactory.newVerticalStripSized(32);

		ScrollView scroll = new ScrollView(getContext().getGestureDetector(), Orientation.VERTICAL, true, itemPanel);
		pane.addWeighted(scroll);

		// -- enclosing bordered button --
		productList = new Button(getContext().getLayoutMetrics());
		productList.setTitle(Messages.translate("ProductsAndSpecials[i18n]: Products & Specials")); // ex: Products & Specials

		productList.setLabel(UiFactory.newGrid(pane, 490, 340));
		productList.setListener(new ProductsPanelListener(this));
	}

	@Override
	public void paint(Widget doc, int x, int y) {
		doc.draw(productList);
	}

	@Override
	public void setListener(PurchaseDialogListener listener) {
		this.listener = listener;
	}


	/**
	 * Listings are sorted with PriceComparator, ascending by expiry, before the rows are rebuilt;
	 * old rows are removed first so that repeated calls do not stack.
	 */
	@Override
	public void setItems(Listing[] items, EntryList balances, UserId state) {
		// sort ascending, low to high...
		ArraySort.sortWith(items, new PriceComparator(this));

		// clear previous element
		itemPanel.removeAllChildren();

		// create new ones!
		boolean selected = false;
		for (int i = 0; i < items.length; i++) {
			Listing item = items[i];

			// only featured items
			if (item.isFeatured()) {
				// Stays null unless all of these hold: session enabled, no active deal, balances
				// given, a default-product entry for the category, and a null user id.
				// ItemsLoadTask and ProductResultTask both pass null balances, so their rows get
				// no suggestion.
				String defaultCoinText = null;

				// display coin suggestion if wanted
				if (context.isEnabled()) {
					if (!item.getDeal().isActive()) {
						if (balances != null) {
							// the coin suggestion (if exists)
							if (balances.contains(StoreItem.defaultProduct, item.getCategory())) {
								if (state == null) {
									// The coin amount is the balance entry adjusted by the
									// listing's expiry value, formatted as "{0} Coins".
									long defaultCoins = balances.find(StoreItem.defaultProduct, item.getCategory()).adjust(item.getExpiry());
									defaultCoinText = Messages.translateFormat("XCoins[i18n]: {0} Coins", defaultCoins); // ex: {0} Coins
								}
							}
						}
					}
				}

				final ItemPurchaseDialog dialog = new ItemPurchaseDialog(item, defaultCoinText);

				// make the coin purchase call-back handler
				dialog.setListener(new SpendCoinsHandler(this, state, balances));

				// enable the first item
				if (!selected) {
					// Only the first featured row after sorting is enabled; non-featured listings
					// never take this slot.
					dialog.setEnabled(true);
					selected = true;
				}

				// Each row is padded and split, then followed by its own horizontal divider, so
				// the last row also ends with one.
				itemPanel.addChild(UiFactory.newSplitFour(UiFactory.newPadded(Orientation.VERTICAL, 0x08FFFFFF, 0x18000000, dialog), 0, 0, 1, 1));

				Slider3 line = new Slider3(getContext().getCamera(), Orientation.HORIZONTAL);
				itemPanel.addChild(line);
			}
		}
	}
}
