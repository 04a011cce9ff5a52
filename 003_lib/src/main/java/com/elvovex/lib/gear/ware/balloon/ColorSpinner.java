/*
 * Dropdown that shows the current balloon's corner size each time it updates. It stays enabled
 * only while host.getLayout() returns a balloon.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.core.spi.view.Navigator;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.ui.styles.Enablement;

class ColorSpinner extends Dropdown {
	
	final BalloonProperties owner;

	ColorSpinner(final BalloonProperties owner, Navigator skin, int length) {
		super(skin, length);
		this.owner = owner;
	}

	@Override
	public void update(Clock clock) {
		if (owner.host.getLayout() != null) {
			final Balloon frame = owner.host.getLayout();
			propagateState(Enablement.ENABLED);
			// The corner size is shifted down by 3, so size 3 selects index 0 and size 5 selects
			// index 2.
			int selection = frame.getCornerSize() - 3;
			if (selection >= 0 && selection < getCount()) {
				setSelectedIndex(selection);
			} else {
				// Sizes below 3, or sizes whose index would reach getCount(), fall back to index
				// 10.
				setSelectedIndex(10); // default, fallback
			}		
		} else {
			// With no layout only the enablement changes; the last selection stays.
			propagateState(Enablement.DISABLED);			
		}

		super.update(clock);	
	}	
	
}
