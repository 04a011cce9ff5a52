/*
 * A fixed 250 by 165 element that draws the loading model's animation image, either whole or as a
 * cycling frame, with a localized please-wait caption beneath it.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.core.ui.widget.element.custom.CustomElement;

class LoadingSpinnerPanel extends CustomElement {

	final LoadingScreen owner;
	final StyleFactory graphics;
	
	private String caption = Messages.getMessage("PleaseWaitSPC[i18n]: P l e a s e   W a i t . . .");
	
	LoadingSpinnerPanel(LoadingScreen owner, StyleFactory graphics) {
		super();
		this.owner = owner;
		this.graphics = graphics;
	}
	
	@Override
	public int getPreferredWidth() {
		return 250;
	}

	@Override
	public int getScaledWidth(int scaleIndex) {
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		return 165;
	}

	@Override
	public int getScaledHeight(int scaleIndex) {
		return getPreferredHeight();
	}

	@Override
	public void paint(TimedSource source) {
		int size = getWidth();
		int height = 125;
		
		// An image exactly as wide as the element is drawn as one still frame; any other width is
		// read as a horizontal strip of frames, each size wide.
		if (owner.getLevel().getAnimation().getWidth() == size) {
			source.drawImage(owner.getLevel().getAnimation(), 0f, 0f);
			
		} else {
			// animation
			int number = (int)(AppHost.getPlatform().getTime() / 100 % 4);
			// The frame index advances every 100 time units and wraps after 4. For example, time
			// 1370 gives 13 % 4 = 1, so with size 250 the region starting at x 250 is drawn.
			source.drawRegion(owner.getLevel().getAnimation(), 0f, 0f, size, height, number * size, 0f, size, height);
		}

	    // font
		graphics.largeFont().draw(source, caption, 0xf0ffffff, KerningMode.CENTRED, KerningMode.POPULAR, 0, height + 5, size, 30);
	}
	
}
