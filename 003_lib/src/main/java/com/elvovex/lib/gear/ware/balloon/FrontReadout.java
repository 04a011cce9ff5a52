/*
 * Field showing the first selected element's target width when elements are selected and hasSameW
 * holds, and placeholder text in a disabled state otherwise.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.skin.model.view.SingleLineModel;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class FrontReadout extends SingleLineEdit {

	private int lastValue = Integer.MIN_VALUE;

	final CropTool owner;
	
	FrontReadout(CropTool owner, SingleLineModel source, int keyCode) {
		super(source, keyCode);
		
		this.owner = owner;
	}
	
	@Override
	public void update(Clock clock) {
		if (owner.handler.getElementCount() >= 1 && owner.handler.hasSameW()) {
			this.receiveEvent(Enablement.ENABLED);
			short value = owner.handler.getFirstElement().getTargetWidth();
			if (value != lastValue) {
				lastValue = value;
				this.replaceText("" + lastValue);
			}
		} else {
			this.receiveEvent(Enablement.DISABLED);
			this.replaceText("\u2212\u2212\u2212");
			// Resetting to the sentinel means that when the field is enabled again, the width is
			// written even if it equals the last one shown.
			lastValue = Integer.MIN_VALUE;
		}
		
		super.update(clock);
	}

}
