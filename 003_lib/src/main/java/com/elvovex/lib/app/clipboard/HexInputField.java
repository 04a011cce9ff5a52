/*
 * Key handler for the chooser's hex field. On each trigger it parses the text into the palette and
 * the swatch, and on Enter it reports the swatch color to the chooser's listener.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.text.StringUtil2;

class HexInputField extends KeyActionAdapter {

	final ColorChooser chooser;
	
	HexInputField(ColorChooser chooser) {
		this.chooser = chooser;
	}
	
	@Override
	public void onTrigger() {
		String text = chooser.hexField.getText2();
		if (text != null) {
			try {
				// Text that fails the strict parse leaves the current color unchanged, because the
				// exception is swallowed.
				int color = ArgbColors.parseStrict(text);
				if (!chooser.transparent) {
					color = 0xff000000 | color & 0xffffff;
				}
				chooser.palette.setValue(color);
				chooser.colorModel.setColor(color);
			} catch (Exception e) {}
			
			// fix case as typed
			int caretCol = chooser.hexField.getCaret();
			chooser.hexField.replaceText(StringUtil2.toUpper(text));
			chooser.hexField.collapseTo(caretCol);
		}
	}

	@Override
	public void keyPressed(KeyState state, Key key, boolean cancel) {
		super.keyPressed(state, key, cancel);
		// notify of entered hex value
		if (!cancel && Key.isEnter(key) && (chooser.changeListener != null)) {
			chooser.changeListener.onColor(chooser.colorModel.getColor());
		}
	}

}
