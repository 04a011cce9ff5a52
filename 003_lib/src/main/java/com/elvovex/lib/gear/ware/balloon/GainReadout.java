/*
 * Field showing the first selected element's target height when elements are selected and hasSameV
 * holds, and placeholder text in a disabled state otherwise.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.skin.model.view.SingleLineModel;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class GainReadout extends SingleLineEdit {

	private int lastValue = Integer.MIN_VALUE;

	final CropTool owner;
	
	GainReadout(CropTool owner, SingleLineModel source, int keyCode) {
		super(source, keyCode);

		this.owner = owner;
	}

	@Override
	public void update(Clock clock) {
		if (owner.handler.getElementCount() >= 1 && owner.handler.hasSameV()) {
			this.receiveEvent(Enablement.ENABLED);
			short value = owner.handler.getFirstElement().getTargetHeight();
			// If 120 was shown last frame and the height is still 120, no text is written; a
			// change to 96 rewrites it.
			if (value != lastValue) {
				lastValue = value;
				this.replaceText("" + lastValue);
			}
		} else {
			this.receiveEvent(Enablement.DISABLED);
			this.replaceText("\u2212\u2212\u2212");
			lastValue = Integer.MIN_VALUE;
		}
		
		super.update(clock);
	}

}
