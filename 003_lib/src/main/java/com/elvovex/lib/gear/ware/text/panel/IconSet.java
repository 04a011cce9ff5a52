/*
 * Cuts one image into four equal-width icons side by side and picks one by two flags; the
 * no-argument constructor always throws.
 */
package com.elvovex.lib.gear.ware.text.panel;

import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public class IconSet {

	private final Surface[] icons;
	
	public IconSet() {
		throw new RuntimeBootException("Default icon not available.");
	}
	
	public IconSet(ScaleSettings scale) {
		// split image into icons
		icons = new Surface[4];
		// Integer division drops any remainder, so a width of 130 gives four icons 32 wide.
		int iconWidth = scale.getWidth()/icons.length;
		int iconHeight = scale.getHeight();
		for (int i = 0; i < icons.length; i++) {
			icons[i] = new OffsetPanel(scale, i*iconWidth, 0, iconWidth, iconHeight);
		}
	}
	
	public Surface getIcon(boolean enabled, boolean completed) {
		int index = 0;
		
		if (enabled) {
			// The index is 2 when enabled plus 1 when completed, so enabled but not completed
			// picks icon 2.
			index += 2;
		}
		
		if (completed) {
			index++;
		}
		
		return icons[index];
	}
	
}
