/*
 * Draws the menu backdrop behind its padded children: a cropped background frame, moving dark
 * stripes, a darkened band on the right while the session state is visible, and a title at the
 * bottom-left. Visibility changes pause or resume the menu info's background and background
 * widget, so they animate only while the panel is shown. The backdrop is painted before
 * super.render, so child components draw over it.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.base.background.BackgroundImage;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.layout.PaddedPanel;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;

class BackgroundPanel extends PaddedPanel {

	BackgroundPanel(MenuScreen2 menu, TextRenderer renderer, String title) {
		super();
		this.menu = menu;
		this.renderer = renderer;
		this.title = title;
	}
	
	@Override
	public void setVisibility(Visibility visibility) {
		if (visibility.isVisible()) {
			this.menu.getMenuInfo().getBackground().resume();
			this.menu.getMenuInfo().getBackgroundWidget().resume();
		} else {
			this.menu.getMenuInfo().getBackground().pause();
			this.menu.getMenuInfo().getBackgroundWidget().pause();
		}
		
		super.setVisibility(visibility);
	}	
	
	@Override
	public void render(Renderer graphics) {
		int width = this.getWidth();
		int height = this.getHeight();
		if (width > 0 && height > 0) {
			BackgroundImage frame = this.menu.getMenuInfo().getBackground();
			this.menu.getMenuInfo().getBackgroundWidget();

			int sourceWidth = 0;
			int sourceHeight = 0;
			int frameWidth = frame.getImageWidth();
			int frameHeight = frame.getImageHeight();
			if (frameWidth > 0 && frameHeight > 0) {
				// Crops the frame to the panel's aspect ratio instead of distorting it, always
				// from the top-left corner. For a 1600x600 panel and a 1000x800 frame, 2.67 >
				// 1.25, so the source is 1000 wide and 1000*600/1600 = 375 high.
				if ((float)width / (float)height > (float) frameWidth / (float)frameHeight) {
					// stretch to match width
					sourceWidth = frameWidth;
					sourceHeight = frameWidth * height / width;
				} else {
					// stretch to match height
					sourceWidth = frameHeight * width / height;
					sourceHeight = frameHeight;
				}
				frame.draw(graphics, 0, 0, width, height, 0, 0, sourceWidth, sourceHeight, graphics.getMillis());
			}

			// add stripes
			long time = this.menu.animated ? graphics.getMillis() : 0;
			// Stripes repeat every 4 px. The offset (time/100) % 4 moves them down one pixel every
			// 100 ms, and stays 0 when the menu is not animated.
			int stripeHeight = 2;
			for (int y = 0; y < height; y += stripeHeight + stripeHeight) {
				graphics.fillRect(0, y + ((time / 100) % (stripeHeight + stripeHeight)), width, stripeHeight, 0x60000000);
			}

			Session session = GameClient.getGame();
			if (session != null && session.getState().isVisible()) {
				// darken the right-hand area while the status panel is shown
				int safety = 10;
				// The darkened band is 310 px wide: 240 plus 10 of safety plus 60.
				int glassWidth = 240 + safety + 60;
				graphics.fillRect(width - glassWidth, 0, glassWidth, height, 0x50000000);
			}

			String text = this.title;
			// The y position is height minus renderer.get(), so the title sits that far above the
			// bottom edge, 4 px in from the left.
			this.renderer.draw(graphics, text, -1, 4, height - this.renderer.get(), 400, 20, KerningMode.POPULAR, KerningMode.POPULAR);
		}
		
		super.render(graphics);
	}

	final TextRenderer renderer;
	final String title;
	
	final MenuScreen2 menu;
	
}
