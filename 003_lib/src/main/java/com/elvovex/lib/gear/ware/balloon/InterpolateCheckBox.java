/*
 * Handle with latched and unlatched images whose enablement follows the host's current balloon
 * each time it updates.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.ui.styles.Enablement;

class InterpolateCheckBox extends Handle { 
	
	final BalloonProperties owner;

	InterpolateCheckBox(final BalloonProperties owner, HandleView skin, final Surface unlatchedImage, final Surface latchedImage) {
		super(skin, unlatchedImage, latchedImage);
		this.owner = owner;
	}

	@Override
	public void update(Clock clock) {
		// The layout is fetched once into a local, so the null check and the infinite check test
		// the same balloon.
		final Balloon balloon = owner.host.getLayout();

		// update button enablement
		if (balloon != null && !balloon.isInfinite()) {
			// Enabled only for a balloon that is present and not infinite; a null layout and an
			// infinite balloon both disable the handle.
			propagateState(Enablement.ENABLED);
		} else {
			propagateState(Enablement.DISABLED);			
		}
		
		super.update(clock);
	}

}
