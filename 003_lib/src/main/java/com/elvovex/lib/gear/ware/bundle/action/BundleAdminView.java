/*
 * Admin page for an uploaded bundle: a fixed explanatory text above an option menu with Inspect,
 * Approve, Reject and Delete. The listener, pack cache and item are injected by setters after
 * construction. They are only read when BundleAdminListener handles a selection, so all three must
 * be set before the menu is used. Painting draws just the menu, which carries the text layout as
 * its label.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.pack.PackCache;

/**
 * Admin options for a bundle: inspect, approve, reject or delete.
 */
public class BundleAdminView extends ReviewPageBase {

	/**
	 * Closed by BundleAdminListener on inspect and delete, and by BundleApproveTask after a
	 * successful approval.
	 */
	com.elvovex.lib.ui.buttons.OptionMenu dialog;
	
	// our callback
	ReviewListener listener;

	/**
	 * Sends the approval and rejection requests.
	 */
	PackCache bundleDisplay;
	
	/**
	 * Supplies the pack, address and title used by those requests.
	 */
	com.elvovex.lib.gear.ware.download.InstalledPack bundle;

	public BundleAdminView() {
		this(com.elvovex.lib.ui.view.Environment.DEFAULT);
	}
	
	public BundleAdminView(com.elvovex.lib.ui.view.ViewCache cache) {
		super(cache);
		
	    WeightedLinearLayout layout = UiFactory.newVerticalStripSized(8);
	    layout.addChild(new TextValue(getContext().getTicker(), "Below are your admin-options to handle bundles uploaded by other others. Please note that [Delete] will only delete the map locally on your computer and has no effect on the approval process.\n\nIMPORTANT: Please make sure that maps you approve are solid in design! Removing and re-adding maps can cause problems, e.g. crashes."));

	    // A weighted empty canvas takes the remaining height below the text.
	    layout.addWeighted(UiFactory.newCanvas());
	    
		// create our menu
		dialog = new com.elvovex.lib.ui.buttons.OptionMenu(getContext().getFontMetrics());
		dialog.setTitle(Messages.translate("BundleAction[i18n]: Bundle Action"));
		dialog.setLabel(UiFactory.newGrid(layout, 500, 240));
		dialog.setLabels(new CharSequence[] { Messages.translate("Inspect[i18n]: Inspect"), Messages.translate("Approve[i18n]: Approve"), Messages.translate("Reject[i18n]: Reject"), Messages.translate("Delete[i18n]: Delete") });
		// Only the first three items are highlighted; Delete keeps the menu's default state.
		dialog.setItemState(0, com.elvovex.lib.ui.styles.Enablement.ENABLED_HIGHLIGHTED);
		dialog.setItemState(1, com.elvovex.lib.ui.styles.Enablement.ENABLED_HIGHLIGHTED);
		dialog.setItemState(2, com.elvovex.lib.ui.styles.Enablement.ENABLED_HIGHLIGHTED);
		// set listener
		dialog.setListener(new BundleAdminListener(this));
	}
	
	@Override
	public void paint(com.elvovex.lib.gui.container.Widget widget, int offsetX, int offsetY) {
		// Offsets are not used; the widget draws the whole menu.
		widget.draw(dialog);		
	}
	
	@Override
	public void setListener(ReviewListener listener) {
		this.listener = listener;
	}

	@Override
	public void setService(PackCache service) {
		this.bundleDisplay = service;
	}
	
	@Override
	public void setItem(com.elvovex.lib.gear.ware.download.InstalledPack item) {
		this.bundle = item;
	}

}
