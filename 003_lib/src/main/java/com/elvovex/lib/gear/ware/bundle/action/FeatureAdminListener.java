/*
 * Turns a choice in the feature admin menu into a sheet-data request for the page's pack. Choice 0
 * sends it with the feature mode and choice 1 with the normal mode. Each choice gets its own
 * progress text and completion callback, and any other index does nothing.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.ware.download.SelectionMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.OptionMenuListener;

/** 
 * The Featured Admin Listener.
 * 
 */
class FeatureAdminListener implements OptionMenuListener {

	final FeatureAdminPage page;
	
	FeatureAdminListener(FeatureAdminPage page) {
		this.page = page;
	}
	
	@Override
	public void onSelect(int index) {
        // Indices 0 and 1 follow the order of the two labels FeatureAdminPage sets on the menu.
        if (index == 0) {
        	// feature this one
        	TextBlock progress = Alerts.createText((CharSequence)(Messages.translate("featuring[i18n]: featuring") + "..."));
        	page.service.sendSheetData(new FeaturedCallback(this, progress), page.item.getPack(), SelectionMode.SELECT_FEATURE);
        } else if (index == 1) {
        	// reset to normal status
        	TextBlock progress = Alerts.createText((CharSequence)(Messages.translate("resetting[i18n]: resetting") + "..."));
        	page.service.sendSheetData(new ResetCallback(this, progress), page.item.getPack(), SelectionMode.NORMAL);
        }
	}
	
	@Override
	public void onAction() {
	}
	
}
