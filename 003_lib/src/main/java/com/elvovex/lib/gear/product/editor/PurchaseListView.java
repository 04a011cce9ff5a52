/*
 * Purchase list that rebuilds its vertical strip on each update: one PurchaseRow per entry, each
 * backed by a row view resolved from this list's cache, or a single n/a label when there are no
 * entries.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.clipboard.TextLabel;
import com.elvovex.lib.app.clipboard.TextPanelBase;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.inventory.ProductEntry;
import com.elvovex.lib.gear.inventory.StoreItem;

public class PurchaseListView extends PurchaseListBase {

    private WeightedLinearLayout list;

    public PurchaseListView() {
    	super(Environment.DEFAULT);
    	this.list = UiFactory.newVerticalStripSized(32);
    }

	@Override
	public Component getView() {
		return list;
	}

	@Override
	public void update(ProductEntry[] item, StoreItem[] members) {
		// Old rows are removed first, so repeated updates replace the list rather than adding to
		// it.
		list.removeAllChildren();
		
		if (item != null && item.length > 0) {
			for (int i = 0; i < item.length; i++) {
				// add item
				ProductEntry e = item[i];
				// members must be at least as long as item, or this index throws
				// ArrayIndexOutOfBoundsException.
				StoreItem m = members[i];
				PurchaseRow row = new PurchaseRow((PurchaseRowBase)resolve(PurchaseRowBase.TYPE));
				row.update(e, m);
				list.addChild(row);
			}
		} else {
			// Both a null array and an empty array end here, leaving only the n/a label.
			list.addWeighted(
					new TextLabel((TextPanelBase)resolve(TextPanelBase.FACTORY), Messages.translate("na[i18n]: n/a")));
		}
	}

}
