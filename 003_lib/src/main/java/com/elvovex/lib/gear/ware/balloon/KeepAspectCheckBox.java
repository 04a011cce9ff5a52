/*
 * Toggle whose checked state mirrors the current balloon's transparency flag each time it updates.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.spi.view.ToggleView;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.ui.styles.Enablement;

class KeepAspectCheckBox extends Toggle {
	
	final BalloonProperties owner;

	KeepAspectCheckBox(final BalloonProperties owner, ToggleView skin) {
		super(skin);
		this.owner = owner;
	}

	@Override
	public void update(Clock clock) {
		// Both branches set the checked state, so the box always reflects the current layout or
		// shows false.
		if (owner.host.getLayout() != null) {
			final Balloon frame = owner.host.getLayout();
			propagateState(Enablement.ENABLED);
			setChecked(frame.isTransparent());
		} else {
			propagateState(Enablement.DISABLED);	
			// Cleared so that a value from a previously selected balloon does not remain shown
			// once no layout exists.
			setChecked(false);
		}

		super.update(clock);	
	}	
	
}
