/*
 * Horizontal box owned by one DescriptionPanel that calls the panel's refresh on every update,
 * before the box's own update runs.
 */
package com.elvovex.lib.gear.ware.text.panel;

import com.elvovex.lib.dialog.HorizontalBox;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class PanelContainer extends HorizontalBox {
	
	final DescriptionPanel owner;
	
	PanelContainer(DescriptionPanel owner, int scheme) {
		super(scheme);
		this.owner = owner;
	}
	
	@Override
	public void update(Clock clock) {
		// refresh the panel first
		owner.refresh();
		
		// now the container
		super.update(clock);
	}
	
}
