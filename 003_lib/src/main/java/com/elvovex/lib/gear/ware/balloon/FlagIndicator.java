/*
 * Toggle that mirrors one flag bit of the first selected element each frame. It is enabled
 * whenever anything is selected, and unchecked and disabled otherwise.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.toolkit.spi.view.ToggleView;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.exception.RuntimeBootException;

class FlagIndicator extends Toggle {
	
	final int index;
	final CropTool owner;
	
	FlagIndicator(CropTool owner, ToggleView toggleView, int index) {
		super(toggleView);
		
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void update(Clock clock) {
		if (owner.handler.getElementCount() >= 1) {
			this.receiveEvent(Enablement.ENABLED);
			
			int flag;
			switch (index) {
			case 0:
				flag = 8;
				break;
			case 1:
				flag = 4;
				break;
			case 2:
				flag = 2;
				break;
			case 3:
				flag = 1;
				break;
			default:
				// Any index outside 0–3 throws on every update while elements are selected.
				throw new RuntimeBootException("Index not implemented: " + index);
			}
			
			int bits = owner.handler.getFirstElement().getFlags();
			// Checked means the bit is clear; for flags 0b0101 and index 1 (flag 4) the box shows
			// unchecked.
			this.setChecked((bits & flag) == 0);
		} else {
			this.receiveEvent(Enablement.DISABLED);
			this.setChecked(false);
		}
		
		super.update(clock);
	}

}
