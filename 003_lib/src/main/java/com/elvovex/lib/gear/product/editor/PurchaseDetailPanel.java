/*
 * Purchase row view that lays out one purchase as a vertical strip: a header row with the item
 * label and balance, captioned rows for purchase date, state, price, receiver, store and store
 * invoice, and a trailing horizontal slider. update fills every value from a ProductEntry and its
 * StoreItem, or clears them all when the entry is null. storeInvoiceId keeps the entry's string
 * form so PurchaseStoreInvoiceSupplier can hand it to the clipboard menu attached to the invoice
 * value.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.clipboard.ClipboardMenus;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.time.DurationFormat;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.inventory.ProductEntry;
import com.elvovex.lib.gear.inventory.ProductType;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.profile.view.UserLinkPanel;

public class PurchaseDetailPanel extends PurchaseRowBase {
	
    private WeightedLinearLayout list;
	/**
	 * Package-private so PurchaseStoreInvoiceSupplier can read it; holds item.toString() while an
	 * entry is shown and null after a clear.
	 */
	String storeInvoiceId;
    /**
     * Left header cell; update puts the store item's translated label here.
     */
    private TextValue dateLabel;
	/**
	 * Right header cell: a formatted duration for memberships, otherwise the balance with an "x"
	 * suffix.
	 */
	private TextValue priceLabel;
	private TextValue purchaseDateLabel;
	private TextValue purchaseStateLabel;
	private TextValue purchasePriceLabel;
	/**
	 * Holds one child that update swaps: a user link, or a plain "self" text.
	 */
	private AlignedPanel receiverLabel;
	private TextValue storeLabel;
	private TextValue storeInvoiceLabel;
	
	public PurchaseDetailPanel() {
        this(Environment.DEFAULT);
    }
	
	public PurchaseDetailPanel(ViewCache context) {
        super(context);
        // Width of the blank leading cell in each captioned row.
        final int padding = 8;
        list = UiFactory.newVerticalStripSized(8);
        
        // Spacers of height 5 separate the header, the purchase block and the store block.
        list.addChild(UiFactory.newCanvasHeight(5));
        dateLabel = new TextValue(getContext().getTicker());
        priceLabel = new TextValue(getContext().getTicker());
        // The pattern strings have one character per child passed: two here, three in each
        // captioned row below.
        list.addChild(UiFactory.newSpannedRow(
        		"-.",
        		dateLabel, priceLabel));
        
        list.addChild(UiFactory.newCanvasHeight(5));
        purchaseDateLabel = new TextValue(getContext().getTicker());
        list.addChild(UiFactory.newSpannedRow(
        		".-.",
        		UiFactory.newCanvasWidth(padding),
        		UiFactory.newCellMiddleLeft(
        				UiFactory.newFrameMedium(
        		                UiFactory.newLabel(
        		                		new TextValue(getContext().getTicker(), Messages.translate("PurchaseDate[i18n]: Purchase Date") + ":")
        		                )
        				)
        		),
        		purchaseDateLabel));
        purchaseStateLabel = new TextValue(getContext().getTicker());
        list.addChild(UiFactory.newSpannedRow(
        		".-.",
        		UiFactory.newCanvasWidth(padding),
        		UiFactory.newCellMiddleLeft(
        				UiFactory.newFrameMedium(
        		                UiFactory.newLabel(
        		                		new TextValue(getContext().getTicker(), Messages.translate("PurchaseState[i18n]: Purchase State") + ":")
        		                )
        				)
        		),
        		purchaseStateLabel));
        purchasePriceLabel = new TextValue(getContext().getTicker());
        list.addChild(UiFactory.newSpannedRow(
        		".-.",
        		UiFactory.newCanvasWidth(padding),
        		UiFactory.newCellMiddleLeft(
        				UiFactory.newFrameMedium(
        		                UiFactory.newLabel(
        		                		new TextValue(getContext().getTicker(), Messages.translate("PurchasePrice[i18n]: Purchase Price") + ":")
        		                )
        				)
        		),
        		purchasePriceLabel));
        
    	// An AlignedPanel rather than a TextValue, because the receiver can be a link component
    	// instead of plain text.
    	receiverLabel = new AlignedPanel();
    	list.addChild(UiFactory.newSpannedRow(
    			".-.",
    			UiFactory.newCanvasWidth(padding),
    			UiFactory.newCellMiddleLeft(
    					(UiFactory.newFrameMedium(
    							UiFactory.newLabel(
    								new TextValue(getContext().getTicker(), Messages.translate("Receiver[i18n]: Receiver") + ":")
    								)
    							)
    					)),
    			receiverLabel));
    	
        list.addChild(UiFactory.newCanvasHeight(5));
        storeLabel = new TextValue(getContext().getTicker());
        list.addChild(UiFactory.newSpannedRow(
        		".-.",
        		UiFactory.newCanvasWidth(padding),
        		UiFactory.newCellMiddleLeft(
        				UiFactory.newFrameMedium(
        		                UiFactory.newLabel(
        		                		new TextValue(getContext().getTicker(), Messages.translate("Store[i18n]: Store") + ":")
        		                )
        				)
        		),
        		storeLabel));
        storeInvoiceLabel = new TextValue(getContext().getTicker());
    	// The invoice value gets a clipboard menu whose content comes from storeInvoiceId through
    	// the supplier, so it always reflects the latest update.
    	list.addChild(UiFactory.newSpannedRow(
    			".-.",
    			UiFactory.newCanvasWidth(padding),
    			UiFactory.newCellMiddleLeft(
    					(UiFactory.newFrameMedium(
    							UiFactory.newLabel(
    								new TextValue(getContext().getTicker(), Messages.translate("StoreInvoice[i18n]: Store Invoice") + ":")
    								)
					        	)
    					)),
    			ClipboardMenus.withClipboardMenu(
    					storeInvoiceLabel,
    					new PurchaseStoreInvoiceSupplier(this))));
    	
    	list.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
    }
	
	@Override
	public Component getView() {
		return list;
	}

	@Override
	public void update(ProductEntry item, StoreItem member) {
    	// member is read only in this branch, so it must be non-null whenever item is.
    	if (item != null) {
    		// Set first so the clipboard menu offers this entry's text.
    		storeInvoiceId = item.toString();
    		
			dateLabel.setText(StringUtil.styledSuperscript(Messages.translate(member.getLabel())));
			// Memberships show the balance as a duration; other types show the raw balance plus
			// "x", so a balance of 5 becomes "5x".
			priceLabel.setText(StringUtil.styledSuperscript(
					member.getType() == ProductType.MEMBERSHIP ?
							DurationFormat.formatDuration(item.getBalance()) :
								item.getBalance() + "x"));
			
			// With no purchase time the translated n/a text replaces a date formatted as month
			// name, day, year @ hour:minute.
			purchaseDateLabel.setText(
					item.getAccount().getPurchaseState() != null ?
							item.getAccount().getPurchaseState().format("{MMM} {D}, {YYYY} @ {hh}:{mm}") : Messages.translate("na[i18n]: n/a"));
			purchaseStateLabel.setText(Messages.translate(item.getAccount().getStatus()));
			// The same n/a fallback applies when the account has no receipt.
			purchasePriceLabel.setText(item.getAccount().getReceipt() != null ?
					item.getAccount().getReceipt().toString() : Messages.translate("na[i18n]: n/a"));
			
	    	// With an account the receiver is a user link built from item.getProduct(); without
	    	// one it reads "self".
	    	if (item.hasAccount()) {
	    		receiverLabel.setChild(UserLinkPanel.createUserLink(GameClient.getGame(), item.getProduct()));
	    	} else {
	    		receiverLabel.setChild(new TextValue(getContext().getTicker(), Messages.translate("self[i18n]: self")));
	    	}
	    	
			// getExchange() must be non-null here, since toString is called on it.
			storeLabel.setText(item.getAccount().getExchange().toString());
			storeInvoiceLabel.setText(item.getAccount().getExchangeCode());
    	} else {
    		// Cleared so the clipboard menu yields null once the panel is emptied.
    		storeInvoiceId = null;
    		
    		dateLabel.setText((CharSequence)null);
    		priceLabel.setText((CharSequence)null);
    		
    		purchaseDateLabel.setText((CharSequence)null);
			purchaseStateLabel.setText((CharSequence)null);
			purchasePriceLabel.setText((CharSequence)null);

    		receiverLabel.setChild(null);
    		
    		storeLabel.setText((CharSequence)null);
    		storeInvoiceLabel.setText((CharSequence)null);
    	}
	}

}
