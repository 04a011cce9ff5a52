package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.boot.platform.graphics.Image;
import com.elvovex.lib.boot.platform.graphics.draw.Canvas;
import com.elvovex.lib.core.render.icon.IconView;

class IconSwitch extends IconView {

	IconSwitch(MenuScreen2 menu, MenuItem3 item, Image onImage, Image offImage) {
		this.menu = menu;
		this.item = item;
		this.onImage = onImage;
		this.offImage = offImage;
	}
			
	@Override
	public void paint(Canvas graphics, int width, int height, int x, int y, long time) {
		// The image is picked on each paint, so it follows isEnabled without any change
		// notification.
		this.setImage(this.item.isEnabled() ? this.onImage : this.offImage);
		super.paint(graphics, width, height, x, y, time);
	}
	
	final MenuItem3 item;
	final Image onImage;
	final Image offImage;
	
	final MenuScreen2 menu;
	
}
