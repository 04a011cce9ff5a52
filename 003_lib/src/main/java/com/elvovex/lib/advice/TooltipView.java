/*
 * Draws only a delayed tooltip for a GroupButton, placed at the point being held rather than at
 * the button's edge; it reports zero minimum size and draws no background. setHighlight keeps
 * visible and showTime across calls and updates them from ClickDelay and the source's locked, held
 * and timed flags. It draws once more than the delay has passed since showTime. Placement follows
 * the side and corner rules of ScrollingTextView's tooltip, shifted by the hold offset.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.gui.toolkit.spi.view.GroupButtonView;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.app.ui.dropdown.ClickDelay;
import com.elvovex.lib.app.ui.dropdown.GroupButton;

public class TooltipView implements GroupButtonView {

	public static final ComponentKey FACTORY = new ComponentKey();

	//tooltip stuff
	private GroupButton textSource;
	private final TextRenderer textRenderer;
	private final int fontColor;
	private final int width;
	private final int offsetLeft;
	private final int offsetRight;
	private final int padLeft;
	private final int padRight;
	private final int padYs;
	private final int padYl;
	private final Surface viewTopLeft;
	private final Surface viewTopRight;
	private final Surface viewBottomLeft;
	private final Surface viewBottomRight;

	//show?
	private boolean visible;
	/**
	 * offsetX takes getHoldRow() and offsetY takes getHoldColumn(), refreshed on each call while
	 * visible.
	 */
	private int offsetX;
	private int offsetY;

	/**
	 * This is the base time for both the delay test and the deltaTime passed to the background.
	 */
	private long showTime;
	
	//FACTORY methods
	public TooltipView(ViewFactory factory) {
		this((TooltipStyle)factory.find(FACTORY));
	}
	
	public TooltipView(TooltipStyle style) {
		textRenderer = style.tooltipFont;
		fontColor = style.tooltipFontColor;
		width = style.tooltipWidth;
		offsetLeft = style.tooltipOffsetLeft;
		offsetRight = style.tooltipOffsetRight;
		padLeft = style.tooltipPadLeft;
		padRight = style.tooltipPadRight;
		padYs = style.tooltipPadYs;
		padYl = style.tooltipPadYl;
		viewTopLeft = style.tooltipViewTopLeft;
		viewTopRight = style.tooltipViewTopRight;
		viewBottomLeft = style.tooltipViewBottomLeft;
		viewBottomRight = style.tooltipViewBottomRight;
	}

	//API
	
	public void setTextSource(GroupButton textSource) {
		this.textSource = textSource;
	}

	@Override
	public int getMinWidth() {
		return 0;
	}

	@Override
	public int getMinWidth(int y) {
		return 0;
	}
	
	@Override
	public int getMinHeight() {
		return 0;
	}

	@Override
	public int getMinHeight(int x) {
		return 0;
	}
	
	@Override
	public boolean isInside(int x, int y) {
		// textSource must be set, through onLayoutChanged or setTextSource, before this is called.
		return (x >= 0 && y >= 0 && x < textSource.getWidth() && y < textSource.getHeight());
	}

	@Override
	public void onItemAction(Renderer output) {
		//we never draw the background
	}

	@Override
	public void setHighlight(Renderer output) {
		//figure out whether should show highlight
		if (ClickDelay.isEnabled()) {
			//don't override holding state due to menu locking!
			if (textSource.isLocked()) {
				this.visible = true;
				// Backdating by the delay plus 1 makes now - showTime equal to the delay plus 1,
				// so a locked source shows its tooltip on this very call.
				this.showTime = output.getMillis() - ClickDelay.getDelay() - 1; 
			} else if (textSource.isHeld() != this.visible) {
				this.visible = textSource.isHeld();
				// Visibility and showTime change only on a held transition, so a continued hold
				// keeps its original start time. A timed source is backdated by exactly the delay,
				// which is not greater than the delay, so it draws from the next call made at
				// least one millisecond later. An untimed source waits the full delay.
				this.showTime = output.getMillis() - (textSource.isTimed() ? ClickDelay.getDelay() : 0);
			}
		} else {
			// With ClickDelay disabled nothing is shown, even when the source is locked or held.
			this.visible = false;
		}
		
		//drawText only if visible
		if (visible) {
			//determine if we should draw the text
			boolean draw = output.getMillis() - this.showTime > ClickDelay.getDelay();
			
			//get column and row
			offsetX = textSource.getHoldRow();
			offsetY = textSource.getHoldColumn();
			
			if (draw) {
				//get text
				CharSequence text = textSource.getText();

				if (text == null) text = "";
			
				//screen info
				Pane screen = textSource.getScreen();
				// clipX and clipY are the hold point in absolute coordinates and feed only the fit
				// tests; x and y stay relative to the button.
				int clipX = textSource.getAbsoluteX() + offsetX;
				int clipY = textSource.getAbsoluteY() + offsetY;
				int screenWidth = screen.getWidth();
				long deltaTime = output.getMillis() - this.showTime;
				
				//calc drawing info
				int w = width;
				int textWidth = w - padLeft - padRight;
				int lines = textRenderer.lineCount(text, textWidth);
				int h = padYs + lines + padYl;
				
				//define text area
				int x;
				boolean right; 
				if (clipX + this.width + this.offsetRight < screenWidth) {
					right = true;
					x = offsetX + this.offsetRight;
				} else {
					right = false;
					x = offsetX + this.offsetLeft - this.width;
				}

				//above the hold position if there is room, else below
				int y;
				int padY;
				boolean top;
				// A timed source moves the tooltip 46 further up, or 46 * 110 / 100 = 50 further
				// down by integer division. The test for placing it above checks h alone, without
				// moveY.
				int moveY = textSource.isTimed() ? 46 : 0;
				// The tooltip goes above when the hold point leaves at least 5 over the tooltip
				// height. For example, clipY 40 and h 19 give 21, so y = offsetY - 19 - moveY with
				// padYs.
				if (clipY - h >= 5) {
					top = true;
					y = offsetY - h - moveY; //up
					padY = padYs;
				} else {
					top = false;
					y = offsetY + ((moveY * 110) / 100) ; //down
					padY = padYl;
				}
				
				//choose correct background view
				var view = top ? (right ? viewTopRight : viewTopLeft) : (right ? viewBottomRight : viewBottomLeft);
				view.draw(output, x, y, this.width, h, deltaTime);
				
				//draws the text
				textRenderer.draw(output, text, 
						fontColor, x + padLeft, y + padY, textWidth, lines, KerningMode.POPULAR, KerningMode.POPULAR);
			}
		}
	}

	@Override
	public void onLayoutChanged(Widget component) {
		// The cast requires the laid-out component to be a GroupButton.
		setTextSource((GroupButton) component);
	}

}
