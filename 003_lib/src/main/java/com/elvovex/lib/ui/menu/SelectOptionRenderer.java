/*
 * Measures and draws one option of a SelectPanel, reading padding, gap, alignment, font and the
 * three-state theme arrays straight from the panel's package fields. The minimum width and height
 * come from the item's icon and text, floored by the normal-state background and by optionMinimum.
 * Each draw call first notes any change of item state or enablement to restart the state animation
 * clock, then paints the state background and lays out icon and text by optionAlign. setLayout or
 * onLayoutChanged must run before any other method, since every one of them dereferences layout.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.buttons.ItemState;
import com.elvovex.lib.ui.buttons.MenuItem2;
import com.elvovex.lib.ui.layout2.FrameListener;

public class SelectOptionRenderer implements FrameListener {
	
	final SelectPanel panel;
	/**
	 * Null until setLayout is called; every measure and draw method reads it.
	 */
	private MenuItem2 layout;
	/**
	 * Both state fields start null, so the first onItemAction always records the current values
	 * and sets stateTime.
	 */
	private ItemState state;
	private Enablement enabledState;
	/**
	 * Renderer millis at the last state or enablement change; draws pass now minus this, so state
	 * surfaces animate from zero after each change.
	 */
	private long stateTime;
	
	public SelectOptionRenderer(SelectPanel panel) {
		this.panel = panel;
	}
	
	// methods

	public void setLayout(MenuItem2 item) {
		// Must be set before getMinWidth, getMinHeight, isCellEnabled or onItemAction is called.
		layout = item;
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		// The widget must be a MenuItem2, or the cast throws ClassCastException.
		setLayout((MenuItem2) widget);
	}
	
	// ui frame listener implementation
	
	@Override
	public void onClick() {
		// play the drawer sound
		panel.drawer.play();
	}
	
	@Override
	public int getMinWidth() {
		// Starts from the normal-state background width, so an option is never narrower than that
		// surface.
		int width = panel.icons[0].getWidth();
		Surface icon = layout.getIcon();
		CharSequence text = layout.getText();
		if (icon != null && text != null) {
			switch (panel.optionAlign) {

			case TEXT_L_VIEW_L:
			case TEXT_C_VIEW_L:
			case TEXT_R_VIEW_L:
			case TEXT_L_VIEW_R:
			case TEXT_C_VIEW_R:
			case TEXT_R_VIEW_R:
				// Icon and text side by side: padding, icon, gap, text, padding. Example: left 4,
				// icon 16, gap 6, text 50, right 4 gives 80, used only if wider than the
				// background.
				int w = panel.optionPadding.getLeft() + icon.getWidth() + panel.optionGapping.getValue() + panel.optionFont.widthOf(text) + panel.optionPadding.getRight();
				if (w > width) width = w;
				break;	
				
			case TEXT_B:
			case TEXT_T:
				// With both an icon and text present, the stacked alignments and any other value
				// throw here, so measuring such an item fails.
				throw new RuntimeBootException("Alignment not implemented: " + panel.optionAlign);
					
			default:
				throw new RuntimeBootException("Alignment not implemented: " + panel.optionAlign);
			}
		} else if (icon != null) {
			int w = panel.optionPadding.getLeft() + icon.getWidth() + panel.optionPadding.getRight();
			if (w > width) width = w;
		} else if (text != null) {
			int w = panel.optionPadding.getLeft() + panel.optionFont.widthOf(text) + panel.optionPadding.getRight();
			if (w > width) width = w;
		}
		// make sure we're no smaller than the minimum
		if (panel.optionMinimum.getX() > width) width = panel.optionMinimum.getX();
		return width;
	}

	@Override
	public int getMinWidth(int i) {
		// The index is ignored; every row or column gets the same minimum.
		return getMinWidth();
	}

	@Override
	public int getMinHeight() {
		// Floored by the normal-state background height, as the width is.
		int height = panel.icons[0].getHeight();
		Surface icon = layout.getIcon();
		CharSequence text = layout.getText();
		if (icon != null && text != null) {
			switch (panel.optionAlign) {

			case TEXT_L_VIEW_L:
			case TEXT_C_VIEW_L:
			case TEXT_R_VIEW_L:
			case TEXT_L_VIEW_R:
			case TEXT_C_VIEW_R:
			case TEXT_R_VIEW_R:
				// get the maximum needed height
				int iconHeight = icon.getHeight();
				// Whatever lineCount returns is used directly as the text's height and compared
				// against the icon's pixel height.
				int textHeight = panel.optionFont.lineCount(text);
				// Example: top 4, icon 16, lineCount 20, bottom 4 gives 4 + 20 + 4 = 28.
				int h = panel.optionPadding.getTop() + ((iconHeight > textHeight) ? (iconHeight) : (textHeight)) + panel.optionPadding.getBottom();
				if (h > height) height = h;
				break;

			case TEXT_B:
			case TEXT_T:
				throw new RuntimeBootException("Alignment not implemented: " + panel.optionAlign);
					
			default:
				throw new RuntimeBootException("Alignment not implemented: " + panel.optionAlign);
			}
		} else if (icon != null) {
			int h = panel.optionPadding.getTop() + icon.getHeight() + panel.optionPadding.getBottom();
			if (h > height) height = h;
		} else if (text != null) {
			// Text-only height likewise adds the lineCount result to the vertical padding.
			int h = panel.optionPadding.getTop() + panel.optionFont.lineCount(text) + panel.optionPadding.getBottom();
			if (h > height) height = h;
		}
		// make sure we're no smaller than the minimum
		if (panel.optionMinimum.getY() > height) height = panel.optionMinimum.getY();
		// Width and height are computed the same way, so they throw for the same alignments.
		return height;
	}

	@Override
	public int getMinHeight(int i) {
		return getMinHeight();
	}

	@Override
	public boolean isCellEnabled(int x, int y) {
		// as we are using whole rectangles we can simplify
		return (x >= 0) && (y >= 0) && (x < layout.getWidth()) && (y < layout.getHeight());
	}

	@Override
	public void onItemAction(Renderer renderer) {
		// see if the item state changed
		if (layout.getItemState() != state) {
			// Reference comparison; a new item state restarts the animation clock.
			state = layout.getItemState();
			stateTime = renderer.getMillis();
		}
		
		// see if the enablement changed
		if (layout.getState() != enabledState) {
			// A change of enablement also restarts the clock, even if the item state stayed the
			// same.
			enabledState = layout.getState();
			stateTime = renderer.getMillis();
		}
		
		// draw state background
		int index = state.ordinal(); // note: relies on the state order matching the order of the themed arrays
		int width = layout.getWidth();
		int height = layout.getHeight();
		long renderTime = renderer.getMillis() - stateTime;
		// Index 0, 1 and 2 are normal, rollover and pressed as SelectPanel fills them; an ordinal
		// above 2 throws ArrayIndexOutOfBoundsException. The background is stretched over the
		// whole item box at 0,0.
		panel.icons[index].draw(renderer, 0, 0, width, height, renderTime);
		int fontColor = panel.fontColors[index];
		// The per-state offset shifts icon and text together, so a state can nudge the content
		// without changing the background.
		int viewDx = panel.views[index].getDx();
		int viewDy = panel.views[index].getDy();

		// get icon for current state
		Surface icon;
		// Any enablement other than DISABLED shows the normal icon.
		if (enabledState != Enablement.DISABLED) {
			icon = layout.getIcon();
		} else {
			// icon for disabled state
			icon = layout.getPressedIcon();
		}
		
		// get text for current state
		CharSequence text = layout.getText();

		// width/height without padding
		width = width - (panel.optionPadding.getLeft() + panel.optionPadding.getRight());
		// From here width and height are the content area; example: 80 by 28 with padding 4 on
		// each side becomes 72 by 20.
		height = height - (panel.optionPadding.getTop() + panel.optionPadding.getBottom());
		
		// we've got an icon and text
		if ((icon != null) && (text != null)) {
			// In the six side-by-side cases the icon is centred vertically, (height - icon height)
			// / 2, e.g. (20 - 16) / 2 = 2, and the text box is width minus icon and gap. The first
			// KerningMode follows the TEXT_ letter (POPULAR for L, CENTRED for C, POPULAR_OPPOSITE
			// for R) and the second is always CENTRED.
			switch (panel.optionAlign) {
			
				case TEXT_L_VIEW_L:
					// VIEW_L: icon at the left padding, text starting after icon plus gap.
					icon.draw(renderer, viewDx + panel.optionPadding.getLeft(), viewDy + panel.optionPadding.getTop() + (height - icon.getHeight()) / 2, renderTime);
					panel.optionFont.draw(renderer, text, fontColor, viewDx + panel.optionPadding.getLeft() + icon.getWidth() + panel.optionGapping.getValue(), viewDy + panel.optionPadding.getTop(), width - icon.getWidth() - panel.optionGapping.getValue(), height, KerningMode.POPULAR, KerningMode.CENTRED);
					break;

				case TEXT_C_VIEW_L:
					icon.draw(renderer, viewDx + panel.optionPadding.getLeft(), viewDy + panel.optionPadding.getTop() + (height - icon.getHeight()) / 2, renderTime);
					panel.optionFont.draw(renderer, text, fontColor, viewDx + panel.optionPadding.getLeft() + icon.getWidth() + panel.optionGapping.getValue(), viewDy + panel.optionPadding.getTop(), width - icon.getWidth() - panel.optionGapping.getValue(), height, KerningMode.CENTRED, KerningMode.CENTRED);
					break;

				case TEXT_R_VIEW_L:
					icon.draw(renderer, viewDx + panel.optionPadding.getLeft(), viewDy + panel.optionPadding.getTop() + (height - icon.getHeight()) / 2, renderTime);
					panel.optionFont.draw(renderer, text, fontColor, viewDx + panel.optionPadding.getLeft() + icon.getWidth() + panel.optionGapping.getValue(), viewDy + panel.optionPadding.getTop(), width - icon.getWidth() - panel.optionGapping.getValue(), height, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
					break;

				case TEXT_L_VIEW_R:
					// VIEW_R: icon flush with the right edge of the content area, text starting at
					// the left padding.
					icon.draw(renderer, viewDx + panel.optionPadding.getLeft() + width - icon.getWidth(), viewDy + panel.optionPadding.getTop() + (height - icon.getHeight()) / 2, renderTime);
					panel.optionFont.draw(renderer, text, fontColor, viewDx + panel.optionPadding.getLeft(), viewDy + panel.optionPadding.getTop(), width - icon.getWidth() - panel.optionGapping.getValue(), height, KerningMode.POPULAR, KerningMode.CENTRED);
					break;

				case TEXT_C_VIEW_R:
					icon.draw(renderer, viewDx + panel.optionPadding.getLeft() + width - icon.getWidth(), viewDy + panel.optionPadding.getTop() + (height - icon.getHeight()) / 2, renderTime);
					panel.optionFont.draw(renderer, text, fontColor, viewDx + panel.optionPadding.getLeft(), viewDy + panel.optionPadding.getTop(), width - icon.getWidth() - panel.optionGapping.getValue(), height, KerningMode.CENTRED, KerningMode.CENTRED);
					break;

				case TEXT_R_VIEW_R:
					icon.draw(renderer, viewDx + panel.optionPadding.getLeft() + width - icon.getWidth(), viewDy + panel.optionPadding.getTop() + (height - icon.getHeight()) / 2, renderTime);
					panel.optionFont.draw(renderer, text, fontColor, viewDx + panel.optionPadding.getLeft(), viewDy + panel.optionPadding.getTop(), width - icon.getWidth() - panel.optionGapping.getValue(), height, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
					break;

				case TEXT_B:
					// TEXT_B: icon centred horizontally at the top, text below it after the gap,
					// full width, height reduced by icon and gap.
					icon.draw(renderer, viewDx + panel.optionPadding.getLeft() + (width - icon.getWidth()) / 2, viewDy + panel.optionPadding.getTop(), renderTime);
					panel.optionFont.draw(renderer, text, fontColor, viewDx + panel.optionPadding.getLeft(), viewDy + panel.optionPadding.getTop() + icon.getHeight() + panel.optionGapping.getValue(), width, height - icon.getHeight() - panel.optionGapping.getValue(), KerningMode.CENTRED, KerningMode.CENTRED);
					break;

				case TEXT_T:
					// TEXT_T: icon centred horizontally at the bottom, text box from the top with
					// the same reduced height.
					icon.draw(renderer, viewDx + panel.optionPadding.getLeft() + (width - icon.getWidth()) / 2, viewDy + panel.optionPadding.getTop() + height - icon.getHeight(), renderTime);
					panel.optionFont.draw(renderer, text, fontColor, viewDx + panel.optionPadding.getLeft(), viewDy + panel.optionPadding.getTop(), width, height - icon.getHeight() - panel.optionGapping.getValue(), KerningMode.CENTRED, KerningMode.CENTRED);
					break;

				default:
					// Unlike the measuring methods, drawing only logs here, so the item shows its
					// background and no content.
					Log.error("Alignment not implemented: " + panel.optionAlign);
				}
			} else if (icon != null) {
				// icon only
				icon.draw(renderer, viewDx + panel.optionPadding.getLeft() + (width - icon.getWidth()) / 2, viewDy + panel.optionPadding.getTop() + (height - icon.getHeight()) / 2, renderTime);
			} else if (text != null) {
				// text only
				switch (panel.optionAlign) {

					// With text only, just the TEXT_ letter picks the horizontal mode; the VIEW
					// part is ignored and the stacked alignments centre the text.
					case TEXT_L_VIEW_L:
					case TEXT_L_VIEW_R:
						panel.optionFont.draw(renderer, text, fontColor, viewDx + panel.optionPadding.getLeft(), viewDy + panel.optionPadding.getTop(), width, height, KerningMode.POPULAR, KerningMode.CENTRED);
						break;
						
					case TEXT_C_VIEW_L:
					case TEXT_C_VIEW_R:
					case TEXT_B:
					case TEXT_T:
						panel.optionFont.draw(renderer, text, fontColor, viewDx + panel.optionPadding.getLeft(), viewDy + panel.optionPadding.getTop(), width, height, KerningMode.CENTRED, KerningMode.CENTRED);
						break;

					case TEXT_R_VIEW_L:
					case TEXT_R_VIEW_R:
						panel.optionFont.draw(renderer, text, fontColor, viewDx + panel.optionPadding.getLeft(), viewDy + panel.optionPadding.getTop(), width, height, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
						break;
						
					default:
						Log.error("Alignment not implemented: " + panel.optionAlign);
					}
			}
	}

	/**
	 * Intentionally empty; highlighting shows only through the state background chosen in
	 * onItemAction.
	 */
	@Override
	public void setHighlight(Renderer renderer) {		
	}	

}
