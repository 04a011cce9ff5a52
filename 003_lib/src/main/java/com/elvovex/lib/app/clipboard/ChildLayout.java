/*
 * Horizontal box that passes each enablement change on to the picker's two sliders, and to its
 * angle dial only while the picker is enabled.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.dialog.HorizontalBox;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Enablement;

class ChildLayout extends HorizontalBox {
	
	final GradientPicker picker;
	
	ChildLayout(GradientPicker picker, String name, Component... children) {
		super(name, children);
		this.picker = picker;
	}

	@Override
	public void propagateState(Enablement state) {
		super.propagateState(state);
		picker.xSlider.propagateState(state);
		picker.ySlider.propagateState(state);
		if (picker.enabled) {
			picker.angleDial.propagateState(state);
		}
	}
	
}
