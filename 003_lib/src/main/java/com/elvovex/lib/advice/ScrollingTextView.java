/*
 * Draws a knob button from three state surfaces plus a disabled one, with a tooltip showing the
 * button's text beside it. onItemAction reads the current state and enablement from the
 * PushButton2 text source. It restarts the elapsed-time clock when either changes and draws the
 * matching surface. setHighlight then uses that stored state and time to decide whether, and
 * where, to draw the tooltip. The text source must be set before any drawing or hit test, and
 * onItemAction must run before setHighlight for the state to be current.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.gui.toolkit.spi.view.PushButtonView;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.app.ui.dropdown.ButtonState3;
import com.elvovex.lib.app.ui.dropdown.ClickDelay;
import com.elvovex.lib.app.ui.dropdown.PushButton2;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * A set of views to display a knob.
 */
public class ScrollingTextView implements PushButtonView {

	/**
	 * ScrollingTextStyle.getDirection returns this key, and the factory constructor passes it to
	 * find to fetch that style.
	 */
	public static final ComponentKey FACTORY = new ComponentKey();

	//these fields are for the views in the various states
	private final Surface[] stateViews = new Surface[3];
	private final Surface disabledView;
	
	//these fields are actually for the tooltip text...
	private PushButton2 textSource;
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

	
	/**
	 * These three start unset and are written only by onItemAction; setHighlight reads state and
	 * stateChangeTime.
	 */
	private ButtonState3 state;
	private Enablement enablement;
	private long stateChangeTime;
    	
	//FACTORY methods
	public ScrollingTextView(ViewFactory factory) {
		// The cast requires find to return a ScrollingTextStyle for this key; any other type
		// throws ClassCastException.
		this((ScrollingTextStyle)factory.find(FACTORY));
	}
	
	public ScrollingTextView(ScrollingTextStyle style) {
		stateViews[0] = style.knobView0;
		stateViews[1] = style.knobView1;
		stateViews[2] = style.knobView2;
		disabledView = style.knobView3;
		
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
	
	public void setTextSource(PushButton2 textSource) {
		this.textSource = textSource;
	}

	@Override
	public int getMinWidth() {
		// The minimum size is the size of the first state surface, and the overloads below ignore
		// their cross-axis argument.
		return stateViews[0].getWidth();
	}

	@Override
	public int getMinWidth(int y) {
		return getMinWidth();
	}
	
	@Override
	public int getMinHeight() {
		return stateViews[0].getHeight();
	}

	@Override
	public int getMinHeight(int x) {
		return getMinHeight();
	}
	
	@Override
	public boolean isCellEnabled(int x, int y) {
		// The hit test uses the text source's own bounds, so x and y are relative to the button,
		// and a point on the right or bottom edge counts as outside.
		return (x >= 0 && y >= 0 && x < textSource.getWidth() && y < textSource.getHeight());
	}

	@Override
	public void onItemAction(Renderer output) {
		//check if our state happens to be different
		ButtonState3 scrollState = textSource.getState12();
		
		//a pressed button is always drawn as pushed
		if (textSource.isPressed()) scrollState = ButtonState3.PUSH; 
		
		// Any change of state resets stateChangeTime, so both the deltaTime passed to the surfaces
		// and the rollover tooltip delay count from the latest change. The field starts null, so
		// the first call with a non-null state records it.
		if (scrollState != this.state) {
			this.state = scrollState;
			this.stateChangeTime = output.getMillis();
		}
		
		// A change of enablement restarts the same clock, even when the state itself is unchanged.
		if (textSource.getState() != enablement) {
			this.enablement = textSource.getState();
			this.stateChangeTime = output.getMillis();
		}
		
		//calculate various settings
		int stateId = state.ordinal();
		// This local width is the button's and shadows the tooltip width field that setHighlight
		// uses.
		int width = textSource.getWidth(); 
		int height = textSource.getHeight();
		long deltaTime = output.getMillis() - stateChangeTime;

		//use correct color/view for this state
		if (this.enablement != Enablement.DISABLED) {
			// stateId is the enum ordinal, so the order of the ButtonState3 constants decides
			// which of the three state surfaces is drawn. A disabled button always draws
			// disabledView, whatever its state.
			stateViews[stateId].draw(output, 0, 0, width, height, deltaTime);
		} else {
			disabledView.draw(output, 0, 0, width, height, deltaTime);
		}
	}

	@Override
	public void setHighlight(Renderer output) {
		//drawText only if not in normal state!
		if (state != ButtonState3.NORM) {
			//determine if we should draw the text
			boolean draw;
			// In rollover the tooltip shows only when ClickDelay is enabled and more than
			// getDelay() milliseconds have passed since the last change; any other non-normal
			// state shows it at once.
			if (state == ButtonState3.ROLL) {
				draw = (ClickDelay.isEnabled()) &&
					(output.getMillis() - stateChangeTime > ClickDelay.getDelay());
			} else {
				draw = true;
			}
			
			//get text
			CharSequence text = textSource.getText();

			// A null text is drawn as an empty string rather than skipped.
			if (text == null) text = "";
			if (draw) {
				//screen info
				Pane screen = textSource.getScreen();
				int clipX = textSource.getAbsoluteX();
				int clipY = textSource.getAbsoluteY();
				int screenWidth = screen.getWidth();
				long deltaTime = output.getMillis() - stateChangeTime;
				
				//calc drawing info
				int w = width;
				// Text wraps to the tooltip width minus both side pads, for example 200 - 10 - 10
				// = 180. h adds the line count from lineCount to the two vertical pads, so padYs
				// 8, 3 lines and padYl 8 give 19.
				int textWidth = w - padLeft - padRight;
				int lines = textRenderer.lineCount(text, textWidth);
				int h = padYs + lines + padYl;
				
				//define text area
				int x;
				boolean right; 
				// The tooltip goes right when its far end, measured from the button's absolute x,
				// stays strictly left of the screen width. With clipX 500, width 200, offsetRight
				// 30 and screenWidth 800 the sum is 730 < 800, so x = 30 relative to the button.
				// With clipX 600 the sum is 830, and it flips left to offsetLeft - 200.
				if (clipX + this.width + this.offsetRight < screenWidth) {
					right = true;
					x = this.offsetRight;
				} else {
					right = false;
					x = this.offsetLeft - this.width;
				}
				
				//above the button if there is room, else below
				int y;
				int padY;
				boolean top;
				// Placement is measured from a quarter of the button height. With height 40 the
				// quarter is 10, so h 19 and clipY 20 give 11 >= 5, putting the tooltip above at y
				// = -9 with padYs. With clipY 10 the result is 1, so it goes below at y = 40 - 10
				// = 30 with padYl.
				if (clipY + (textSource.getHeight() / 4) - h >= 5) {
					top = true;
					y = (textSource.getHeight() / 4) - h;
					padY = padYs;
				} else {
					top = false;
					y = textSource.getHeight() - (textSource.getHeight() / 4);
					padY = padYl;
				}
				
				//choose correct background view
				var view = top ? (right ? viewTopRight : viewTopLeft) : (right ? viewBottomRight : viewBottomLeft);
				// The background is drawn before the text so the text lands on top, and the corner
				// surface matches the side and half just chosen.
				view.draw(output, x, y, this.width, h, deltaTime);
				
				//draws the text
				textRenderer.draw(output, text, 
						fontColor, x + padLeft, y + padY, textWidth, lines, KerningMode.POPULAR, KerningMode.POPULAR);
			}
		}
	}

	@Override
	public void onLayoutChanged(Widget component) {
		// The cast requires the laid-out component to be a PushButton2.
		setTextSource((PushButton2) component);
	}
	
}
