/*
 * Size rule for one cell, tied to the owner's rows container. Width is 160 when the rows are at
 * least 600 wide, otherwise 130. Height is the child's height measured at that width.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizeProcessor;
import com.elvovex.lib.ui.layout.SizedLayout2;

class CellSizer implements SizeProcessor {

	final ManageSubmissionsPage owner;
	
	CellSizer(ManageSubmissionsPage owner) {
		this.owner = owner;
	}
	
	@Override
	public int getWidth(SizedLayout2 container) {
		return owner.rows.getWidth() >= 600 ? 160 : 130;
	}
	
	@Override
	public int getHeight(SizedLayout2 container) {
		// return dynamic height of label based on actual width
		Component label = container.getChildWidget();
		// With no child the height is 0. Example: rows 599 wide give width 130, so the height is
		// label.getHeightAt(130).
		return label != null ? label.getHeightAt(getWidth(container)) : 0;
	}
	
}
