/*
 * Holds shared keyboard state. initialize stores the height and builds the background panel, and
 * KeyboardUtil fills in the font later.
 */
package com.elvovex.lib.emoticon;

import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.lifecycle.Marker;
import com.elvovex.lib.boot.tile.ScaleSettings;

public final class KeyboardManager implements Marker {

	static Surface panel = null;
	
	static int height = 0;
	
	static TextRenderer font = null;
	
	public static void initialize(ScaleSettings scale) {
		// panel
		int width = scale.getWidth();
		int height = scale.getHeight();
		KeyboardManager.height = height;
		
		// The stretch splits sit at the centre, one pixel apart. For example, a width of 24 gives
		// 0, 12, 13, 24.
		panel = new KeyboardFullPanel(scale, 0, width / 2, width / 2 + 1, width, 0, height / 2, height / 2 + 1, height); 
	}
	
}
