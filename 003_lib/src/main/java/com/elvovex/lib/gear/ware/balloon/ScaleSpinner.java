/*
 * Dropdown that shows the current balloon's left margin as its selected index each time it
 * updates. It is disabled when there is no layout.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.core.spi.view.Navigator;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.ui.styles.Enablement;

class ScaleSpinner extends Dropdown {
	
	final BalloonProperties owner;

	ScaleSpinner(final BalloonProperties owner, Navigator skin, int length) {
		super(skin, length);
		this.owner = owner;
	}

	@Override
	public void update(Clock clock) {
		if (owner.host.getLayout() != null) {
			final Balloon frame = owner.host.getLayout();
			propagateState(Enablement.ENABLED);
			// The index equals the left margin directly, with an offset of 0; for example, margin
			// 4 selects index 4.
			int selection = frame.getMargins().getLeft() - 0;
			if (selection >= 0 && selection < getCount()) {
				setSelectedIndex(selection);
			} else {
				// Negative margins, and margins equal to or above getCount(), fall back to index
				// 10.
				setSelectedIndex(10); // default, fallback
			}			
		} else {
			// With no layout the previous selection is left unchanged.
			propagateState(Enablement.DISABLED);			
		}

		super.update(clock);	
	}	
	
}
