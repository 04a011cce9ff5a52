/*
 * Field showing the first selected element's saturation as a percentage when elements are selected
 * and hasSameT holds. Otherwise it is disabled with placeholder text.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.skin.model.view.SingleLineModel;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class OffsetReadout extends SingleLineEdit {

	private int lastValue = Integer.MIN_VALUE;

	final CropTool owner;
	
	OffsetReadout(CropTool owner, SingleLineModel source, int keyCode) {
		super(source, keyCode);

		this.owner = owner;
	}

	@Override
	public void update(Clock clock) {
		if (owner.handler.getElementCount() >= 1 && owner.handler.hasSameT()) {
			this.receiveEvent(Enablement.ENABLED);
			// The & 0xff mask keeps only the low eight bits as 0–255, so a low byte of all ones
			// gives 255 rather than -1 before toPercent.
			int saturation = owner.handler.getFirstElement().getSaturation() & 0xff;
			int justified = ArrayUtil.toPercent(saturation);
			if (justified != lastValue) {
				lastValue = justified;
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
