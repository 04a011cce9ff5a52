/*
 * Panel that, while the screen is still checking, polls LoaderStatus on each update and shows the
 * latest progress as a blinking percentage box. Update writes the screen's active flag, lastRate
 * and percentText, and render only reads percentText, so nothing appears until the first update
 * has run.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.shape.Shape;
import com.elvovex.lib.loader.LoaderStatus;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.ui.widget.toolkit.model.ClipboardModel;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class RateMeterRow extends AlignedPanel {

	final Shape glyph;
	final TextRenderer textRenderer;

	final RateMeterScreen screen;

	RateMeterRow(RateMeterScreen menu, ClipboardModel w, Shape glyph, TextRenderer textRenderer) {
		super(w);
		screen = menu;
		this.glyph = glyph;
		this.textRenderer = textRenderer;
	}

	@Override
	public void update(Clock clock) {
		super.update(clock);

		if (screen.checking) {
	        boolean newState = LoaderStatus.isLoading();
	        // Options are only touched when the loading state flips, so loading and low-detail
	        // follow it without being set every frame.
	        if (newState != screen.active) {
	        	if (newState) {
	    			screen.active = true;
	    			screen.getOptions().setLoading(true);
	    			screen.getOptions().setLowDetail(true);
	        	} else {
	    			screen.active = false;
	    			screen.getOptions().setLoading(false);
	    			screen.getOptions().setLowDetail(false);
	    		}
	        }

	        float progress = LoaderStatus.getProgress();
	        if (progress != screen.lastRate) {
	        	screen.lastRate = progress;
	        	// The fraction becomes hundredths of a percent: 0.1234 gives 1234, split into 12
	        	// and 34; 1.0 gives 10000, capped to 9999, so 99 and 99.
	        	int percent = (int)(progress * 10000.0f); // 0-9999
	        	if (percent > 9999) percent = 9999; // cap at 4 digit
	        	int majorPercent = percent / 100;
	        	int minorPercent = percent % 100;
	    		screen.percentText = StringUtil2.padNumber(majorPercent, 2) + "." + StringUtil2.padNumber(minorPercent, 2) + "%";
	        }

			// done checking?
			if (! newState) {
				// Polling stops for good once loading is found inactive, even on the first update;
				// percentText keeps its last value and stays drawn.
				screen.checking = false;
			}
		}
	}

	@Override
	public void render(Renderer g) {
		super.render(g);

		// draw if we have a value
		if (screen.percentText != null) {
			int rectLeft = 10;
			int rectTop = 10;
			int rectWidth = 116;
			int rectHeight = 27;
			
			// draw background
			int backgroundColor;
			int foregroundColor;
			
			// The two colours swap every 500 getMillis steps, which makes the box blink.
			if ((g.getMillis() / 500) % 2 == 0) {
				backgroundColor = 0xff000000;
				foregroundColor = 0xffff6600;
			} else {
				backgroundColor = 0xffff6600;
				foregroundColor = 0xff000000;
			}
			
			g.fillRect(rectLeft, rectTop, rectWidth, rectHeight, backgroundColor);			
			
			g.translate(rectLeft + 5, 16);
			g.strokePath(this.glyph, foregroundColor);
			g.finish();

			g.translate(0, 4);
			textRenderer.draw(g, screen.percentText, foregroundColor, rectLeft - 50, rectTop, rectWidth + 44, rectHeight, KerningMode.POPULAR_OPPOSITE, KerningMode.POPULAR);
			g.finish();
		}
	}
}
