/*
 * Draws a waiting overlay: a background image turning with the clock, the configured icon with an
 * optional badge, a row of one to three image tiles with platter pieces, and an optional centred
 * fourth tile. start sets the spec and a deadline, and update closes the parent TweenFrame once
 * the deadline passes. stop clears the spec so that render draws nothing.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.PaddedPanel;
import com.elvovex.lib.gui.widget.TextView;
import com.elvovex.lib.core.ui.widget.layout.TweenFrame;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

//INFO: a view that defaultly displays nothing but is used to render the ready or other user defined game info
class TimerOverlay extends PaddedPanel {

	/**
	 * Null means render draws nothing.
	 */
	private IconSpec info;
	private long deadline;

	final GameSetupPanel owner;
	
	public TimerOverlay(GameSetupPanel panel) {
		super(TextView.DEFAULT, 200, 250);
		this.owner = panel;
	}
	
	public void start(IconSpec info, boolean timed, long timeoutMillis) {
		this.info = info;
		// Example: now 1000 and timeout 5000 give deadline 6000. An untimed start keeps
		// Long.MAX_VALUE, which now never exceeds.
		if (timed) this.deadline = CalendarTime.now() + timeoutMillis;
		else this.deadline = Long.MAX_VALUE;
	}
	
	public void stop() {
		start(null, false, 0);
	}
	
	@Override
	public void update(Clock c) {
		//render
		super.update(c);
		
		// Resetting to Long.MAX_VALUE makes the close run only once. A parent that is not a
		// TweenFrame is left open.
		if (CalendarTime.now() > deadline) {
			deadline = Long.MAX_VALUE;
			Object child = getParent();
			if ((child != null) && (child instanceof TweenFrame)) {
				((TweenFrame)child).close(); // remove this panel
			}
		}
	}
	
	@Override
	public void render(Renderer g) {
		if (info != null) {
			int width = getWidth();
			int height = getHeight();

			int imageSize = 148;
			
			// turn it around the center with the clock (0.2 per second)
			g.rotateAround((float)g.getSeconds() / (float)5, (float)(width / 2), (float)(height / 2));

			// back ground (icon) image
			g.drawImageRegion(owner.getHost().getFlowState().getHudInfoIconBg(), 0, 0, imageSize, imageSize, (width - imageSize) / 2, (height - imageSize) / 2, imageSize, imageSize);

			// disable the turn again
			g.flush();
			
			// image
			g.drawImageRegion(owner.getHost().getFlowState().getHudInfoIcon(), info.srcX, info.srcY, info.width, info.height, (width - info.width) / 2 + info.offsetX, (height - info.height) / 2 + info.offsetY, info.width, info.height);

			// Example: width 200, icon width 64 and offsetX 4 put the icon at x 72 and the badge
			// at 72 plus badgeOffsetX.
			if (info.hasBadge) {
				g.drawImageRegion(owner.getHost().getFlowState().getHudInfoIcon(), info.badgeSrcX, info.badgeSrcY, info.badgeWidth, info.badgeHeight, (width - info.width) / 2 + info.offsetX + info.badgeOffsetX, (height - info.height) / 2 + info.offsetY + info.badgeOffsetY, info.badgeWidth, info.badgeHeight);
			}
			
			// The tile source is the 54-square region at (149, 0) of the background sheet. The
			// row's top sits 62 below the centre, so height 250 gives 187.
			int srcX = 149;
			int srcY = 0;
			int size = 54;
			int bottom = (height / 2) + 62;
			
			// show the icons (if available) //
			if (info.image1 != null) {
				
				// quick variables
				int w = size; // 54
				// With width 300, left is 123, which centres one tile; small 93 and large 153
				// leave a 6-pixel gap between two tiles.
				int left = width / 2 - w / 2;
				int small = width / 2 - w - 3;
				int large = width / 2 + 3;
				int b = bottom;
				int offsetX = 11;
				int offsetY = 11;
				
				// general now - with or without the platter
				if (info.image2 == null) {
					// ** shows a single card ** //
					
					// single
					g.drawImageRegion(owner.getHost().getFlowState().getHudInfoIconBg(), srcX, srcY, size, size, left, b, w, w);
					// Each image sits 11 pixels inside its tile.
					info.image1.draw(g, left + 10 + 1, b + 10 + 1);
				} else {
					// ** show the platter when needed ** //
					
					// double
					if (info.image3 == null) {
						// Two- and three-tile rows move up 7. b is local, so image4 still uses
						// bottom.
						b -= 7;
						
						g.drawImageRegion(owner.getHost().getFlowState().getHudInfoIconBg(), srcX, srcY, size, size, small, b, w, w);
						info.image1.draw(g, small + 10 + 1, b + 10 + 1);
						
						g.drawImageRegion(owner.getHost().getFlowState().getHudInfoIconBg(), srcX, srcY, size, size, large, b, w, w);
						info.image2.draw(g, large + 10 + 1, b + 10 + 1);

						// and now the platter... 
						g.drawImageRegion(owner.getHost().getFlowState().getHudInfoIconBg(), 149, 74, 23, 7, small + 45, b + 24, 23, 7);
					} else {
						// The third tile goes one tile plus 6 further left. image1 is leftmost at
						// small - 60 (33 with width 300), image2 is in the middle and image3 is on
						// the right.
						int extra = (w + 6);

						b -= 7;
						
						g.drawImageRegion(owner.getHost().getFlowState().getHudInfoIconBg(), srcX, srcY, size, size, small - extra, b, w, w);
						info.image1.draw(g, small - extra + 10 + 1, b + 10 + 1);

						g.drawImageRegion(owner.getHost().getFlowState().getHudInfoIconBg(), srcX, srcY, size, size, small, b, w, w);
						info.image2.draw(g, small + 10 + 1, b + 10 + 1);
						
						g.drawImageRegion(owner.getHost().getFlowState().getHudInfoIconBg(), srcX, srcY, size, size, large, b, w, w);
						info.image3.draw(g, large + 10 + 1, b + 10 + 1);
						
						// and now the platter... 
						g.drawImageRegion(owner.getHost().getFlowState().getHudInfoIconBg(), 149, 74, 23, 7, small + 45, b + 24, 23, 7);
						g.drawImageRegion(owner.getHost().getFlowState().getHudInfoIconBg(), 149, 56, 23, 17, small - extra + 45, b + 18, 23, 17);
					}
				}
			}
			
			if (info.image4 != null) {
				// ** show the choice for the duration ** //
				
				g.drawImageRegion(owner.getHost().getFlowState().getHudInfoIconBg(), srcX, srcY, size, size, (width - size) / 2, bottom, size, size);
				// image4 is centred by its own width and drawn 11 below the tile top.
				info.image4.draw(g, (width - info.image4.getWidth()) / 2, bottom + 11);
			}
					
		}
	}

}
