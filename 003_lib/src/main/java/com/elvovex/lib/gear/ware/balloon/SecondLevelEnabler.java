/*
 * Handle enabled each frame only when at least two elements are selected and hasUniformStyle is
 * false. With fewer elements it is disabled regardless of style, and the base update runs after
 * that choice.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class SecondLevelEnabler extends Handle {

	final CropTool owner;

	SecondLevelEnabler(CropTool owner, HandleView parent, CharSequence prompt) {
		super(parent, prompt);
		
		this.owner = owner;
	}
	
	@Override
	public void update(Clock clock) {
		if (owner.handler.getElementCount() >= 2 && !owner.handler.hasUniformStyle()) {
			this.receiveEvent(Enablement.ENABLED);
		} else {
			this.receiveEvent(Enablement.DISABLED);
		}
		
		super.update(clock);
	}

}
