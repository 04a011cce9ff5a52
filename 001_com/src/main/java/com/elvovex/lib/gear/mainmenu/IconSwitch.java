/*
 * Icon whose image follows a menu item's state: on each draw it picks the on image when the item's
 * isEnabled is true and the off image otherwise, then lets AlignedIcon draw it.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.display.decor.AlignedIcon;

class IconSwitch extends AlignedIcon {

	IconSwitch(MenuScreen2 menu, MenuItem3 item, Surface onImage, Surface offImage) {
		this.menu = menu;
		this.item = item;
		this.onImage = onImage;
		this.offImage = offImage;
	}
			
	@Override
	public void draw(Painter graphics, int x, int y, int width, int height, long time) {
		// Choosing the delegate on every draw keeps the icon current with no listener for state
		// changes.
		this.setDelegate(this.item.isEnabled() ? this.onImage : this.offImage);
		super.draw(graphics, x, y, width, height, time);
	}
	
	final MenuItem3 item;
	final Surface onImage;
	final Surface offImage;
	
	final MenuScreen2 menu;
	
}
