/*
 * Image button whose latched state follows the flags of the crop tool's first draw element each
 * time it updates.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.core.spi.view.ImageButtonPeer;
import com.elvovex.lib.app.ui.dropdown.ImageButton;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.ui.styles.Enablement;

class CropAutoCheckBox extends ImageButton {
	
	final CropTool owner;

	CropAutoCheckBox(final CropTool owner, ImageButtonPeer skin, CharSequence text) {
		super(skin, text);
		this.owner = owner;
	}

	@Override
	public void update(Clock clock) {
		// Reads owner.handler, which is null until CropTool.update has stored an adapter. The
		// button is enabled only while that handler holds at least one element.
		if (owner.handler.getElementCount() >= 1) {
			propagateState(Enablement.ENABLED);
			// latched unless flag 0x10 is set on the first element
			setLatched(((owner.handler.getFirstElement().getFlags() & 0x10) == 0)); 
		} else {
			// With no elements the button is disabled and also forced unlatched, so it cannot keep
			// a value from an earlier element.
			propagateState(Enablement.DISABLED);			
			setLatched(false);
		}
		
		super.update(clock);
	}	
	
}
