package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.platform.graphics.draw.Graphics;
import com.elvovex.lib.core.layout.widget.base.Panel;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;

class BackgroundPanel extends Panel {

	BackgroundPanel(MenuScreen2 menu, TextRenderer renderer, String title) {
		this.menu = menu;
		this.renderer = renderer;
		this.title = title;
	}
	
	@Override
	public void setVisible(boolean visible) {
		// Background and overlay animation run only while the panel is visible, and their state is
		// changed before the visibility itself.
		if (visible) {
			this.menu.getMenuInfo().getBackground().resume();
			this.menu.getMenuInfo().getOverlay().resume();
		} else {
			this.menu.getMenuInfo().getBackground().pause();
			this.menu.getMenuInfo().getOverlay().pause();
		}
		
		super.setVisible(visible);
	}	
	
	@Override
	public void paint(Graphics graphics) {
		int width = this.getWidth();
		int height = this.getHeight();
		// A zero-sized panel skips all custom drawing, which also avoids dividing by height or
		// width below.
		if (width > 0 && height > 0) {
			ScaleSettings frame = this.menu.getMenuInfo().getBackground();
			this.menu.getMenuInfo().getOverlay();

			int sourceWidth = 0;
			int sourceHeight = 0;
			int frameWidth = frame.getImageWidth();
			int frameHeight = frame.getImageHeight();
			if (frameWidth > 0 && frameHeight > 0) {
				// The source rectangle is cropped from the top-left corner to the panel's aspect
				// ratio, so the image fills the panel without distortion; an 800x400 frame in a
				// 400x400 panel uses source 400x400.
				if ((float)width / (float)height > (float) frameWidth / (float)frameHeight) {
					// stretch to match width
					sourceWidth = frameWidth;
					sourceHeight = frameWidth * height / width;
				} else {
					// stretch to match height
					sourceWidth = frameHeight * width / height;
					sourceHeight = frameHeight;
				}
				frame.draw(graphics, 0, 0, width, height, 0, 0, sourceWidth, sourceHeight, graphics.getTime());
			}

			// add stripes
			long time = this.menu.animated ? graphics.getTime() : 0;
			int stripeHeight = 2;
			for (int y = 0; y < height; y += stripeHeight + stripeHeight) {
				// Stripes are 2 tall and repeat every 4, scrolling one pixel every 100 ms in a
				// cycle of 4.
				graphics.fillRect(0, y + ((time / 100) % (stripeHeight + stripeHeight)), width, stripeHeight, 0x60000000);
			}

			Session session = GameClient.getGame();
			if (session != null && session.getState().isVisible()) {
				// darken the right-hand area while the status panel is shown
				int safety = 10;
				// The darkened strip is 240 + 10 + 60 = 310 wide at the right edge.
				int glassWidth = 240 + safety + 60;
				graphics.fillRect(width - glassWidth, 0, glassWidth, height, 0x50000000);
			}

			String text = this.title;
			// The title sits at the bottom left, one line height above the bottom edge.
			this.renderer.draw(graphics, text, -1, 4, height - this.renderer.get(), 400, 20, KerningMode.POPULAR, KerningMode.POPULAR);
		}
		
		// Children are painted last so that they sit over the background.
		super.paint(graphics);
	}

	final TextRenderer renderer;
	final String title;
	
	final MenuScreen2 menu;
	
}
