/*
 * Info panel view whose getView returns a horizontal strip built in the constructor. The icon
 * passed in is kept in a field and not added to the strip; InfoPanelTypeFactory creates this panel
 * with a null icon.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.ViewCache;

public class InfoPanel extends InfoPanelBase {
	
	// ---------------------------------------------------------
	
	private final Icon info;
	
	/**
	 * The strip is created empty; getView hands it out as the panel's component.
	 */
	private final WeightedLinearLayout strip;
	
	// ---------------------------------------------------------
	
	public InfoPanel(ViewCache cache, Icon icon) {
		super(cache);

		info = icon;
		
		strip = UiFactory.newHorizontalStripSized(8);
	}
	
	// ---------------------------------------------------------
	
	@Override
	public Component getView() {
		return strip;
	}
	
}
