/*
 * Handle enabled each frame only when at least three elements are selected and hasUniformStyle is
 * false. With two or fewer it is disabled regardless of style.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class ThirdLevelEnabler extends Handle {

	final CropTool owner;

	ThirdLevelEnabler(CropTool owner, HandleView parent, CharSequence prompt) {
		super(parent, prompt);
		
		this.owner = owner;
	}
	
	@Override
	public void update(Clock clock) {
		if (owner.handler.getElementCount() >= 3 && !owner.handler.hasUniformStyle()) {
			this.receiveEvent(Enablement.ENABLED);
		} else {
			this.receiveEvent(Enablement.DISABLED);
		}
		
		super.update(clock);
	}

}
