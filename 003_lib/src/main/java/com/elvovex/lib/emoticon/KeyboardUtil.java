/*
 * Builds key panels that draw a key name over the shared keyboard background, and maps keys to the
 * names they display.
 */
package com.elvovex.lib.emoticon;

import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.pipeline.ViewFactory;

public final class KeyboardUtil {

	public static Surface createKeyPanel(Key key, boolean shift) {
		// initialize keyboard input font
		if (KeyboardManager.font == null) {
			// Created once and shared by every key panel: a copy of the normal font scaled to fit
			// width 9.0, given a shadow, and cached.
			KeyboardManager.font = CachedText.create(ScaledTextRenderer.fitWidth(ViewFactory.getInstance().getNormalFont().copy(), 9.0f), TextEffects.create().enableShadow());
		}

		// create panel
		Surface panel = new KeyLabelWidget(KeyboardManager.font, 0xFF000000, shift, key);
		// The background comes first, then the top-centred label inside its margins.
		// KeyboardManager.initialize must already have set the background.
		return new KeyPanel(new Surface[] {KeyboardManager.panel, GuiFactory.createMargin(GuiFactory.createAlignedCenterTop(panel), 8, 8, 1, -1)}, key, shift);
	}
	
	static String getKeyLabel(Key key) {
		switch (key) {
			// Seven spaces give the space key a blank label, which KeyLabelWidget holds to at
			// least 18 wide.
			case SPACE: return "       ";
			case SHIFT_LEFT: return "Shift";
			case SHIFT_RIGHT: return "Shift";
			case CONTROL_LEFT: return "Ctrl";
			case CONTROL_RIGHT: return "Ctrl";
			case ALT_LEFT: return "Alt";
			case ALT_RIGHT: return "Alt";
			// Windows desktops show "Win"; other platforms use the key's own text.
			case SYM: return (BootController.systemInfo.getPlatform() == Platform.DESKTOP_WINDOWS) ? "Win" : key.getTextVariant(false);
			default: return key.getTextVariant(false);  
		}
	}
	
}
