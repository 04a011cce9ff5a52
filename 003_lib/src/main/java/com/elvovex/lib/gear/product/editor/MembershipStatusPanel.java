/*
 * Item view that lays out one owned store item as a vertical strip: a top line with the item's
 * translated label, a row pairing a fixed "Status:" caption with a value, and a horizontal slider
 * at the end. draw fills both labels from an ExpiringItem and its StoreItem, or clears them when
 * there is no ownership record.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.inventory.ExpiringItem;
import com.elvovex.lib.gear.inventory.ProductType;
import com.elvovex.lib.gear.inventory.StoreItem;

public class MembershipStatusPanel extends ItemViewBase {
	
    private WeightedLinearLayout list;
    /**
     * Top line; draw puts the store item's translated label here.
     */
    private TextValue statusLabel;
	/**
	 * Value beside the Status caption: an expiry date for memberships, otherwise a count.
	 */
	private TextValue dateLabel;

	public MembershipStatusPanel() {
        this(Environment.DEFAULT);
    }

    public MembershipStatusPanel(ViewCache context) {
        super(context);
        // Width of the blank leading cell that indents the caption row.
        final int padding = 8;
        list = UiFactory.newVerticalStripSized(8);
        statusLabel = new TextValue(getContext().getTicker());
        list.addChild(statusLabel);
        dateLabel = new TextValue(getContext().getTicker());
    	list.addChild(UiFactory.newSpannedRow(
    			".-.",
    			UiFactory.newCanvasWidth(padding),
    			UiFactory.newCellMiddleLeft(
    					(UiFactory.newFrameMedium(
    							new TextValue(getContext().getTicker(), Messages.translate("Status[i18n]: Status") + ":")))),
    			dateLabel));
    	list.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
    }
    
	@Override
	public Component getView() {
		return list;
	}

	@Override
	public void draw(ExpiringItem ownership, StoreItem item) {
		// item is read only in this branch, so it must be non-null whenever ownership is.
		if (ownership != null) {
			statusLabel.setText(StringUtil.styledSuperscript(Messages.translate(item.getLabel())));
			// Memberships show the expiry as year-month-day; every other type shows getTime() with
			// an "x" suffix, so a value of 3 becomes "3x".
			dateLabel.setText(StringUtil.styledSuperscript(
					item.getType() == ProductType.MEMBERSHIP ?
							ownership.getExpiry().format("{YYYY}-{MM}-{DD}") : ownership.getTime() + "x"));
		} else {
			// No ownership record: both labels get null text so no earlier item's values remain on
			// screen.
			statusLabel.setText((CharSequence)null);
			dateLabel.setText((CharSequence)null);
		}
	}

}
