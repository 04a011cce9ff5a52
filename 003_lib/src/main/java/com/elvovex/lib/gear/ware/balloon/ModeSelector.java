/*
 * Dropdown that follows the first selected element's blend mode each frame. When nothing is
 * selected it falls back to the first entry and disables itself.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.core.spi.view.Navigator;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class ModeSelector extends Dropdown {

	final CropTool owner;
	
	ModeSelector(CropTool owner, Navigator view, int keyCodeHint) {
		super(view, keyCodeHint);
		
		this.owner = owner;
	}
	
	@Override
	public void update(Clock clock) {
		if (owner.handler.getElementCount() >= 1) {
			this.receiveEvent(Enablement.ENABLED);
			// The ordinal is used as the item index, so the dropdown items must follow BlendMode's
			// declaration order.
			setSelectedIndex(owner.handler.getFirstElement().getBlendMode().ordinal());
		} else {
			this.receiveEvent(Enablement.DISABLED);
			selectFirst();
		}

		super.update(clock);
	}

}
