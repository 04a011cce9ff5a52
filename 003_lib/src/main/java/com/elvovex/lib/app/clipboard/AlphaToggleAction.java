/*
 * Flips the chooser's alpha between fully opaque and fully clear while keeping the RGB bits.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class AlphaToggleAction extends HandleAdapter {

	final ColorChooser chooser;
	
	AlphaToggleAction(ColorChooser chooser) {
		this.chooser = chooser;
	}
	
	@Override
	public void start() {
		// do alpha toggle
		int color = chooser.getColor();
		// Any alpha other than 0xff, such as 0x80, counts as not opaque and becomes 0xff.
		if ((color & ~0xffffff) == 0xff000000) {
			chooser.setColor(color & 0xffffff);
		} else {
			chooser.setColor(0xff000000 | color & 0xffffff);
		}
	}

}
