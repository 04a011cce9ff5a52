/*
 * Builds an admin menu that features a bundle or resets it to normal status. It holds the pack
 * cache and installed pack that FeatureAdminListener reads directly when a choice is made, so both
 * must be set before the user picks an option. setItem also decides which of the two options is
 * enabled, and paint only draws the menu.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.download.InstalledPack;
import com.elvovex.lib.gear.ware.download.SelectionMode;
import com.elvovex.lib.gear.ware.pack.PackCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * The Featured Admin Page.
 * 
 */
public class FeatureAdminPage extends FeaturePageBase {
	
	/**
	 * Package visible because FeaturedCallback and ResetCallback close it after a successful
	 * request.
	 */
	OptionMenu list;
	
	/**
	 * Set through setService; the listener calls sendSheetData on it, so a choice made before it
	 * is set fails.
	 */
	PackCache service;
	InstalledPack item;

	public FeatureAdminPage() {
		this(Environment.DEFAULT);
	}

	public FeatureAdminPage(ViewCache cache) {
		super(cache);
		
        WeightedLinearLayout layout = UiFactory.newVerticalStripSized(8);
        layout.addChild( new TextValue(getContext().getTicker(), "Below are your admin-options to feature bundles or reset them to normal status.\n\nIMPORTANT: Please make sure to always have at least one featured map showing, otherwise the featured list is empty! Feature a new map first before resetting an existing featured map."));
        
        list = new OptionMenu(getContext().getFontMetrics());
        list.setTitle(Messages.translate("BundleDisplay[i18n]: Bundle Display"));
        list.setLabel(UiFactory.newGrid(layout, 400, 200));
        // This label order fixes the indices the listener checks: 0 features, 1 resets to normal.
        list.setLabels(new CharSequence[] { Messages.translate("Feature[i18n]: Feature"), Messages.translate("ResetToNormal[i18n]: Reset to Normal")});
        list.setListener(new FeatureAdminListener(this));
	}

	@Override
	public void paint(Widget widget, int width, int height) {
		widget.draw(list);
	}

	@Override
	public void setService(PackCache service) {
		this.service = service;
	}

	@Override
	public void setItem(InstalledPack item) {
		this.item = item;
		
        // allow user to feature this map? or is this already featured...
        if (item.getMode() == SelectionMode.SELECT_FEATURE) {
        	// Only one option is enabled at a time: an already featured pack can only be reset,
        	// and a pack in any other mode can only be featured.
        	list.setItemState(0, Enablement.DISABLED);
        	list.setItemState(1, Enablement.ENABLED_HIGHLIGHTED);
        } else {
        	list.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
        	list.setItemState(1, Enablement.DISABLED);
        }
	}
	
}
