/*
 * Key command that moves the window to the next preset screen size, logs it and shows a translated
 * Resized message in the current UI. It overrides its key labels to show Alt, F6 and left Shift.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.bitmap.ScreenSize;
import com.elvovex.lib.boot.logging.Log;

class WindowSizeAction extends KeyCommand {

	WindowSizeAction(Key key, boolean ctrl, boolean alt, boolean shift, String name) {
		super(key, ctrl, alt, shift, name);
	}

	@Override
	public String getKeysText() {
		return StringUtil.iconKey(Key.ALT_LEFT) + "+" + StringUtil.iconKey(Key.F6) + "+" + StringUtil.iconKey(Key.SHIFT_LEFT);
	}

	@Override
	public String getKeysName() {
		return "ALT+F6+SHIFT";
	}
	
	public void execute() {
		try {
			// toggle
			Display display = Services.getSettings();
			// When forSize yields null because the base size matches no preset, the first preset
			// is used. Otherwise the next preset by ordinal is used, wrapping from the last back
			// to the first: with three presets, ordinal 2 gives (2+1)%3 = 0.
			ScreenSize size = ScreenSize.forSize(display.getBaseWidth(), display.getBaseHeight());
			ScreenSize newSize = null;
			// one of the preset sizes?
			if (size == null) {
				// default to the first size...
				newSize = ScreenSize.getAll()[0];
			} else {
				// find the next one...
				newSize = ScreenSize.getAll()[(size.ordinal() + 1) % ScreenSize.getAll().length];
			}
			display.setWindowSize(newSize.getWidth(), newSize.getHeight());
			Log.debug("Window size: " + newSize);
			// MESSAGE
			String message = Messages.translateFormat("ResizedX[i18n]: Resized: {0}", newSize.getDisplayName());
			UiFactory.getCurrent().setText(message);
		} catch (Exception e) {
			Log.error(e, "Error changing window size.");
		}
	}

}
