/*
 * Dropdown that shows the current balloon's wrapping flag: index 1 when it is set, index 0 when it
 * is not.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.core.spi.view.Navigator;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.ui.styles.Enablement;

class RotateSpinner extends Dropdown {
	
	final BalloonProperties owner;

	RotateSpinner(final BalloonProperties owner, Navigator skin, int length) {
		super(skin, length);
		this.owner = owner;
	}

	@Override
	public void update(Clock clock) {
		if (owner.host.getLayout() != null) {
			final Balloon frame = owner.host.getLayout();
			propagateState(Enablement.ENABLED);
			// Only indices 0 and 1 are ever selected here, whatever getCount() is.
			setSelectedIndex(frame.getWrapping() ? 1: 0);
		} else {
			// Without a layout the selection keeps its last value; only enablement changes.
			propagateState(Enablement.DISABLED);			
		}

		super.update(clock);	
	}	
	
}
