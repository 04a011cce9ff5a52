/*
 * Handle that each frame enables itself only when at least one selected element's target width or
 * height differs from its current size. With no elements it stays disabled.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class ComponentsEnabler extends Handle {

	final CropTool owner;

	ComponentsEnabler(CropTool owner, HandleView parent, CharSequence prompt) {
		super(parent, prompt);
		
		this.owner = owner;
	}
	
	@Override
	public void update(Clock clock) {
		// Disabled is set first, so the loop only has to switch to enabled on the first mismatch
		// and can stop there.
		propagateState(Enablement.DISABLED);
		for (int i = 0; i < owner.handler.getElementCount(); i++) {
			Placement element = owner.handler.getElement(i);
			if (element.getTargetWidth() != element.getWidth() || element.getTargetHeight() != element.getHeight()) {
				propagateState(Enablement.ENABLED);
				break;
			}
		}

		super.update(clock);
	}

}
