/*
 * Field that shows the first selected element's getY1 value while elements are selected and
 * hasSameZ holds. Otherwise it is disabled and shows placeholder text.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.skin.model.view.SingleLineModel;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class EchoReadout extends SingleLineEdit {

	private int lastValue = Integer.MIN_VALUE;

	final CropTool owner;
	
	EchoReadout(CropTool owner, SingleLineModel source, int keyCode) {
		super(source, keyCode);

		this.owner = owner;
	}

	@Override
	public void update(Clock clock) {
		if (owner.handler.getElementCount() >= 1 && owner.handler.hasSameZ()) {
			this.receiveEvent(Enablement.ENABLED);
			short y = owner.handler.getFirstElement().getY1();
			// Text is only replaced when the value changes, so an unchanged value leaves the
			// field's contents untouched between frames.
			if (y != lastValue) {
				lastValue = y;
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
