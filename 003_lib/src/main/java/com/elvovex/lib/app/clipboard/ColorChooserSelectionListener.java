/*
 * Handles palette picks by combining the picked RGB with the chooser's current alpha, writing the
 * result to the hex field and the swatch, and then reporting it to the chooser's listener.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.color.ArgbColors;

class ColorChooserSelectionListener implements ValueListener {

	final ColorChooser chooser;
	
	ColorChooserSelectionListener(ColorChooser chooser) {
		this.chooser = chooser;
	}
	
	@Override
	public void onValue(int color) {
		// get current alpha value
		int a = chooser.colorModel.getColor() & ~0xffffff;
		// Zero alpha is treated as opaque. With a current value of 0x00ABCDEF, picking 0x112233
		// gives 0xFF112233; with 0x80ABCDEF it gives 0x80112233.
		if (a == 0) {
			a = 0xff000000;
		}
		// set color and evtl output
		color = a | 0xffffff & color;
		chooser.hexField.replaceText(ArgbColors.toHex(color, false, chooser.transparent));
		chooser.colorModel.setColor(color);
		// notify listener
		if (chooser.changeListener != null) {
			chooser.changeListener.onColor(color);
		}

	}

}
