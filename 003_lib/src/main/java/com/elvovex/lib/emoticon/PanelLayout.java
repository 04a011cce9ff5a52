/*
 * Splits the scale surface into equal horizontal slots, one per KeyType in ordinal order, so
 * getPanel can index by ordinal once layout has run.
 */
package com.elvovex.lib.emoticon;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.lifecycle.Marker;

public final class PanelLayout implements Marker {

	private static Surface[] panels = null;
	
	public static Surface getPanel(KeyType type) {
		return panels[type.ordinal()];
	}
	
	public static void layout(ScaleSettings settings) {
		// find placement/size of panels
		int width = settings.getWidth() / KeyType.getValues().length;
		int height = settings.getHeight(); 
		
		panels = new Surface[KeyType.getValues().length];
		for (int i=0; i<KeyType.getValues().length; i++) {
			// get type
			KeyType type = KeyType.getValues()[i];
			
			// get width
			int fullWidth;
			// The listed types use three quarters of a slot: a slot width of 10 gives 10 - 10/4 =
			// 8. Pixels left over from the integer slot division stay unused; for example, 233 /
			// 23 = 10 leaves 3.
			switch (type) {
				case MOUSE:
				case MOUSE_ZOOM:
				case MOUSE_PUSH_1:
				case MOUSE_PUSH_2:
				case TOUCH:
				case TOUCH_PUSH_1:
				case TOUCH_PUSH_2:
					// these use three quarters of the slot width
					fullWidth = width - width / 4;
					break;
				default:
					fullWidth = width;
			}

			// set panel
			panels[i] = new KeyTypePanel(settings, i * width, 0, fullWidth, height, type);
		}		
	}
	
}
