/*
 * Text field that shows one byte of the first selected element's color as a percentage, refreshed
 * each frame. It is disabled and shows placeholder text when nothing is selected or hasSameU is
 * false.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.skin.model.view.SingleLineModel;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class ByteReadout extends SingleLineEdit {

	/**
	 * Integer.MIN_VALUE marks that no number is currently shown, so the next enabled frame
	 * compares against it rather than against a stale value.
	 */
	private int lastValue = Integer.MIN_VALUE;

	final int index;
	final CropTool owner;
	
	ByteReadout(CropTool owner, SingleLineModel source, int keyCode, int index) {
		super(source, keyCode);

		this.owner = owner;
		this.index = index;
	}

	@Override
	public void update(Clock clock) {
		if (owner.handler.getElementCount() >= 1 && owner.handler.hasSameU()) {
			this.receiveEvent(Enablement.ENABLED);
			int color = owner.handler.getFirstElement().getColor();
			// Index 0 takes the top byte and index 3 the lowest; for color 0x11223344 and index 1
			// the shift is 16, giving 0x22 (34) before toPercent.
			int value = (color >> (24 - 8*index)) & 0xff;
			int justified = ArrayUtil.toPercent(value);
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
