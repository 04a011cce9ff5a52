/*
 * Field that shows the first selected element's getX1 value while at least one element is selected
 * and hasSameY holds. Otherwise it is disabled and shows placeholder text.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.skin.model.view.SingleLineModel;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class DelayReadout extends SingleLineEdit {

	/**
	 * Integer.MIN_VALUE lies outside the short range, so the first enabled frame after a reset
	 * always writes the number.
	 */
	private int lastValue = Integer.MIN_VALUE;

	final CropTool owner;
	
	DelayReadout(CropTool owner, SingleLineModel source, int keyCode) {
		super(source, keyCode);

		this.owner = owner;
	}
	
	@Override
	public void update(Clock clock) {
		if (owner.handler.getElementCount() >= 1 && owner.handler.hasSameY()) {
			this.receiveEvent(Enablement.ENABLED);
			short x = owner.handler.getFirstElement().getX1();
			if (x != lastValue) {
				lastValue = x;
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
