package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.gui.view.container.SizedView;
import com.elvovex.lib.base.gui.view.container.TweenView;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.app.gfx.render.FrameTick;
import com.elvovex.lib.boot.app.gfx.render.Graphics;

//INFO: a view that defaultly displays nothing but is used to render the ready or other user defined game info
class TimerOverlay extends SizedView {

	private IconSpec info;
	private long deadline;

	final GameSetupPanel owner;
	
	public TimerOverlay(GameSetupPanel panel) {
		super(200, 250);
		this.owner = panel;
	}
	
	/**
	 * When not timed, the deadline is Long.MAX_VALUE, so the check in update never fires.
	 */
	public void start(IconSpec info, boolean timed, long timeoutMillis) {
		this.info = info;
		if (timed) this.deadline = CalendarTime.now() + timeoutMillis;
		else this.deadline = Long.MAX_VALUE;
	}
	
	public void stop() {
		start(null, false, 0);
	}
	
	public void update(FrameTick c) {
		//render
		super.update(c);
		
		// The deadline is reset before closing so the holder's close() is called only once per
		// start.
		if (CalendarTime.now() > deadline) {
			deadline = Long.MAX_VALUE;
			Component child = getHolder();
			if ((child != null) && (child instanceof TweenView)) {
				((TweenView)child).close(); // remove this panel
			}
		}
	}
	
	@Override
	public void draw(Graphics g) {
		if (info != null) {
			int width = getWidth();
			int height = getHeight();

			int imageSize = 148;
			
			// scale it!
			g.scale(g.getDensity() / (float)5, (float)(width / 2), (float)(height / 2));

			// back ground (icon) image
			g.drawImage(owner.getHost().getFlowState().getIconImage(), (width - imageSize) / 2, (height - imageSize) / 2, imageSize, imageSize, 0, 0, imageSize, imageSize);

			// disable offset again
			g.resetTransform();
			
			// image
			g.drawImage(owner.getHost().getFlowState().getGameImage(), (width - info.width) / 2 + info.offsetX, (height - info.height) / 2 + info.offsetY, info.width, info.height, info.srcX, info.srcY, info.width, info.height);

			if (info.hasBadge) {
				g.drawImage(owner.getHost().getFlowState().getGameImage(), (width - info.width) / 2 + info.offsetX + info.badgeOffsetX, (height - info.height) / 2 + info.offsetY + info.badgeOffsetY, info.badgeWidth, info.badgeHeight, info.badgeSrcX, info.badgeSrcY, info.badgeWidth, info.badgeHeight);
			}
			
			// A 54x54 card tile sits at (149,0) of the icon image, and the card row begins 62
			// below the vertical center.
			int srcX = 149;
			int srcY = 0;
			int size = 54;
			int bottom = (height / 2) + 62;
			
			// show the icons (if available) //
			if (info.image1 != null) {
				
				// quick variables
				int w = size; // 54
				// left centers one card; small and large put two cards 6 apart around the center,
				// with 3 on each side.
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
					g.drawImage(owner.getHost().getFlowState().getIconImage(), left, b, w, w, srcX, srcY, size, size);
					// Images sit 11 in from the card tile's corner, matching offsetX/offsetY of
					// 11.
					info.image1.draw(g, left + 10 + 1, b + 10 + 1);
				} else {
					// ** show the platter when needed ** //
					
					// double
					if (info.image3 == null) {
						// Multi-card rows are raised by 7 to leave room for the platter pieces
						// drawn beneath.
						b -= 7;
						
						g.drawImage(owner.getHost().getFlowState().getIconImage(), small, b, w, w, srcX, srcY, size, size);
						info.image1.draw(g, small + 10 + 1, b + 10 + 1);
						
						g.drawImage(owner.getHost().getFlowState().getIconImage(), large, b, w, w, srcX, srcY, size, size);
						info.image2.draw(g, large + 10 + 1, b + 10 + 1);

						// and now the platter... 
						g.drawImage(owner.getHost().getFlowState().getIconImage(), small + 45, b + 24, 23, 7, 149, 74, 23, 7);
					} else {
						// The third card goes one card width plus a 6 gap left of small, so for
						// w=54 it lands at small - 60.
						int extra = (w + 6);

						b -= 7;
						
						g.drawImage(owner.getHost().getFlowState().getIconImage(), small - extra, b, w, w, srcX, srcY, size, size);
						info.image1.draw(g, small - extra + 10 + 1, b + 10 + 1);

						g.drawImage(owner.getHost().getFlowState().getIconImage(), small, b, w, w, srcX, srcY, size, size);
						info.image2.draw(g, small + 10 + 1, b + 10 + 1);
						
						g.drawImage(owner.getHost().getFlowState().getIconImage(), large, b, w, w, srcX, srcY, size, size);
						info.image3.draw(g, large + 10 + 1, b + 10 + 1);
						
						// and now the platter... 
						g.drawImage(owner.getHost().getFlowState().getIconImage(), small + 45, b + 24, 23, 7, 149, 74, 23, 7);
						g.drawImage(owner.getHost().getFlowState().getIconImage(), small - extra + 45, b + 18, 23, 17, 149, 56, 23, 17);
					}
				}
			}
			
			if (info.image4 != null) {
				// ** show the choice for the duration ** //
				
				g.drawImage(owner.getHost().getFlowState().getIconImage(), (width - size) / 2, bottom, size, size, srcX, srcY, size, size);
				// This card is drawn at bottom, the same row as the cards above, so the two
				// overlap if both are set.
				info.image4.draw(g, (width - info.image4.getWidth()) / 2, bottom + 11);
			}
					
		}
	}

}
