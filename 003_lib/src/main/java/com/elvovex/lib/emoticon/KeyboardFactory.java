/*
 * Public entry point that returns the panel PanelLayout built for a KeyType.
 */
package com.elvovex.lib.emoticon;

import com.elvovex.lib.boot.bitmap.Surface;

public final class KeyboardFactory {

	public static Surface getPanel(KeyType type) {
		return PanelLayout.getPanel(type);
	}
	
}
