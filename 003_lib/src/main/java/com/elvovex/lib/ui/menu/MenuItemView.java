/*
 * Measures and paints one menu button from a ButtonItem model, using the ButtonTheme owner's state
 * surfaces, text colors, text offsets, padding, alignment and text renderer. onLayoutChanged or
 * setModel must supply the model first, since every measuring and painting method dereferences it.
 * getMinWidth and getMinHeight grow the state-0 surface size to fit the icon and text plus
 * padding, then to the theme's spacing bounds. Without an item, both fall back to the background
 * surface. onItemAction restarts the animation clock when mode or enablement changes, picks a
 * state slot, and places the icon and text for the chosen alignment.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.ui.buttons.ButtonItem;
import com.elvovex.lib.ui.buttons.ButtonMode;
import com.elvovex.lib.ui.buttons.Item;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.layout2.ToolbarListener;
import com.elvovex.lib.ui.styles.Enablement;

/** Renders a menu item. */
public class MenuItemView implements ToolbarListener {
	
	/** The button model. */
	private ButtonItem model;

	/** The current button mode. */
	private ButtonMode selectedState;
	
	/** The current enablement. */
	private Enablement mode;
	
	/** This is the time the current/last animation started. */
	private long startTime;
	
	/** Reference back to the theme for options. */
	final ButtonTheme owner;
	
	/** Constructs a new menu toolbar item. */
	public MenuItemView(ButtonTheme owner) {
		this.owner = owner;
	}
	
	/** Sets the button model. */
	public void setModel(ButtonItem newModel) {
		model = newModel;
	}
	
	@Override
	public void onResize() {
		// play the theme's sound when a button is chosen
		owner.font.play();
	}
	
	@Override
	public int getMinWidth() {
		Item item = model.getValue();
		if (item != null) {
			// calculate size
			int width = (model.isMultiSelect() ? owner.borders[0] : owner.icons[0]).getWidth();
			Surface icon = item.getIcon();
			CharSequence text = item.getText();
			if (icon != null && text != null) {
				// Only the six side-by-side alignments are measured here; TEXT_B, TEXT_T and any
				// other value throw RuntimeBootException.
				switch (owner.minimumSize) {
				case TEXT_L_VIEW_L:
				case TEXT_C_VIEW_L:
				case TEXT_R_VIEW_L:
				case TEXT_L_VIEW_R:
				case TEXT_C_VIEW_R:
				case TEXT_R_VIEW_R:
					// icon with text
					int width2 = owner.paddingBounds.getLeft() + icon.getWidth() + owner.insets.getValue() + owner.colors.widthOf(text) + owner.paddingBounds.getRight();
					if (width2 > width) {
						width = width2;
					}
					break;
				
				case TEXT_B:
				case TEXT_T:
				default:
					throw new RuntimeBootException("Alignment not implemented: " + owner.minimumSize);
				}
			} else if (icon != null) {
				int width2 = owner.paddingBounds.getLeft() + icon.getWidth() + owner.paddingBounds.getRight();
				if (width2 > width) {
					width = width2;
				}
			} else if (text != null) {
				int width2 = owner.paddingBounds.getLeft() + owner.colors.widthOf(text) + owner.paddingBounds.getRight();
				if (width2 > width) {
					width = width2;
				}
			}
			
			// use minimum
			return (owner.spacingBounds.getX() > width ? owner.spacingBounds.getX() : width);
		}
		// With no item, the width of the plain background surface is used.
		return owner.background.getWidth();
	}

	@Override
	public int getMinWidth(int x) {
		// The given coordinate is ignored; the width does not depend on it.
		return getMinWidth();
	}
	
	@Override
	public int getMinHeight() {
		Item item = model.getValue();
		if (item != null) {
			// calculate size
			int height = (model.isMultiSelect() ? owner.borders[0] : owner.icons[0]).getHeight();
			Surface icon = item.getIcon();
			CharSequence text = item.getText();
			if (icon != null && text != null) {
				switch (owner.minimumSize) {
				case TEXT_L_VIEW_L:
				case TEXT_C_VIEW_L:
				case TEXT_R_VIEW_L:
				case TEXT_L_VIEW_R:
				case TEXT_C_VIEW_R:
				case TEXT_R_VIEW_R:
					// icon with text
					int height2, textHeight;
					height2 = icon.getHeight();
					// The text term is the renderer's lineCount, compared directly with the icon
					// height; the larger one plus top and bottom padding is kept.
					textHeight = owner.colors.lineCount(text);
					height2 = owner.paddingBounds.getTop() + (height2 > textHeight ? height2 : textHeight) + owner.paddingBounds.getBottom();
					if (height2 > height) {
						height = height2;
					}
					break;
				
				case TEXT_B:
				case TEXT_T:
				default:
					throw new RuntimeBootException("Alignment not implemented: " + owner.minimumSize);
				}
			} else if (icon != null) {
				int height2 = owner.paddingBounds.getTop() + icon.getHeight() + owner.paddingBounds.getBottom();
				if (height2 > height) {
					height = height2;
				}
			} else if (text != null) {
				int height2 = owner.paddingBounds.getTop() + owner.colors.lineCount(text) + owner.paddingBounds.getBottom();
				if (height2 > height) {
					height = height2;
				}
			}
			
			// use minimum
			return (owner.spacingBounds.getY() > height ? owner.spacingBounds.getY() : height);
		}
		// With no item, the background surface height is used.
		return owner.background.getHeight();
	}

	@Override
	public int getMinHeight(int y) {
		return getMinHeight();
	}
	
	@Override
	public boolean isCellEnabled(int x, int y) {
		// A point counts only inside the model's size: for width 80, x = 79 passes and x = 80
		// fails.
		return (x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight());
	}

	@Override
	public void setHighlight(Renderer renderer) {
		// nothing at this time
	}
	
	@Override
	public void onItemAction(Renderer renderer) {
		// activate animation?
		if (model.getMode() != selectedState) {
			selectedState = model.getMode();
			startTime = renderer.getMillis();
		}
		if (model.getState() != mode) {
			mode = model.getState();
			startTime = renderer.getMillis();
		}
		
		// time passed
		long time = renderer.getMillis() - startTime;
		
		int w = model.getWidth();
		int h = model.getHeight();

		// paint the background
		Item item = model.getValue();
		if (item != null) {
			// The mode ordinal indexes surfaces, margins and textSizers, so each array needs a
			// slot for every ButtonMode in use.
			int selected = selectedState.ordinal();
			
			// get surfaces (use multi-select?)
			Surface[] surfaces = (model.isMultiSelect() ? owner.borders : owner.icons);
			
			// paint background
			int color;
			int xo, yo;
			// Enabled items use the slot of their mode.
			if (mode != Enablement.DISABLED) {
				surfaces[selected].draw(renderer, 0, 0, w, h, time);
				color = owner.margins[selected];
				xo = owner.textSizers[selected].getDx();
				yo = owner.textSizers[selected].getDy();
			} else {
				// Disabled items always use slot 4, whatever the mode.
				surfaces[4].draw(renderer, 0, 0, w, h, time);
				color = owner.margins[4];
				xo = owner.textSizers[4].getDx();
				yo = owner.textSizers[4].getDy();
			}
			
			// render icon and text
			Surface icon = (mode != Enablement.DISABLED ? item.getIcon() : item.getPressedIcon());
			CharSequence text = item.getText();
			if (icon != null && text != null) {
				switch (owner.minimumSize) {
				case TEXT_L_VIEW_L:
					// The icon is placed on the left and centred vertically: with h 30 and icon
					// height 16, it sits 7 pixels below the top padding.
					icon.draw(renderer, xo + owner.paddingBounds.getLeft(), yo + owner.paddingBounds.getTop() + (h - icon.getHeight()) / 2, time);
					// Text starts after the icon and the gap, and its width shrinks by both. The
					// first KerningMode sets horizontal placement within that box.
					owner.colors.draw(renderer, text, color, xo + owner.paddingBounds.getLeft() + icon.getWidth() + owner.insets.getValue(), yo + owner.paddingBounds.getTop(), w - icon.getWidth() - owner.insets.getValue(), h, KerningMode.POPULAR, KerningMode.CENTRED);
					break;
				
				case TEXT_C_VIEW_L:
					icon.draw(renderer, xo + owner.paddingBounds.getLeft(), yo + owner.paddingBounds.getTop() + (h - icon.getHeight()) / 2, time);
					owner.colors.draw(renderer, text, color, xo + owner.paddingBounds.getLeft() + icon.getWidth() + owner.insets.getValue(), yo + owner.paddingBounds.getTop(), w - icon.getWidth() - owner.insets.getValue(), h, KerningMode.CENTRED, KerningMode.CENTRED);
					break;
					
				case TEXT_R_VIEW_L:
					icon.draw(renderer, xo + owner.paddingBounds.getLeft(), yo + owner.paddingBounds.getTop() + (h - icon.getHeight()) / 2, time);
					owner.colors.draw(renderer, text, color, xo + owner.paddingBounds.getLeft() + icon.getWidth() + owner.insets.getValue(), yo + owner.paddingBounds.getTop(), w - icon.getWidth() - owner.insets.getValue(), h, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
					break;

				case TEXT_L_VIEW_R:
					// The icon is placed on the right at left padding + w - icon width; the text
					// keeps the left edge and the same reduced width.
					icon.draw(renderer, xo + owner.paddingBounds.getLeft() + w - icon.getWidth(), yo + owner.paddingBounds.getTop() + (h - icon.getHeight()) / 2, time);
					owner.colors.draw(renderer, text, color, xo + owner.paddingBounds.getLeft(), yo + owner.paddingBounds.getTop(), w - icon.getWidth() - owner.insets.getValue(), h, KerningMode.POPULAR, KerningMode.CENTRED);
					break;

				case TEXT_C_VIEW_R:
					icon.draw(renderer, xo + owner.paddingBounds.getLeft() + w - icon.getWidth(), yo + owner.paddingBounds.getTop() + (h - icon.getHeight()) / 2, time);
					owner.colors.draw(renderer, text, color, xo + owner.paddingBounds.getLeft(), yo + owner.paddingBounds.getTop(), w - icon.getWidth() - owner.insets.getValue(), h, KerningMode.CENTRED, KerningMode.CENTRED);
					break;

				case TEXT_R_VIEW_R:
					icon.draw(renderer, xo + owner.paddingBounds.getLeft() + w - icon.getWidth(), yo + owner.paddingBounds.getTop() + (h - icon.getHeight()) / 2, time);
					owner.colors.draw(renderer, text, color, xo + owner.paddingBounds.getLeft(), yo + owner.paddingBounds.getTop(), w - icon.getWidth() - owner.insets.getValue(), h, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
					break;
					
				case TEXT_B:
					// The icon is centred on top, and the text fills the area below it, shortened
					// by the icon height and the gap.
					icon.draw(renderer, xo + owner.paddingBounds.getLeft() + (w - icon.getWidth()) / 2, yo + owner.paddingBounds.getTop(), time);
					owner.colors.draw(renderer, text, color, xo + owner.paddingBounds.getLeft(), yo + owner.paddingBounds.getTop() + icon.getHeight() + owner.insets.getValue(), w, h - icon.getHeight() - owner.insets.getValue(), KerningMode.CENTRED, KerningMode.CENTRED);
					break;
				
				case TEXT_T:
					// The icon is centred at the bottom, and the text fills the area above it.
					icon.draw(renderer, xo + owner.paddingBounds.getLeft() + (w - icon.getWidth()) / 2, yo + owner.paddingBounds.getTop() + h - icon.getHeight(), time);
					owner.colors.draw(renderer, text, color, xo + owner.paddingBounds.getLeft(), yo + owner.paddingBounds.getTop(), w, h - icon.getHeight() - owner.insets.getValue(), KerningMode.CENTRED, KerningMode.CENTRED);
					break;

				default:
					// Painting only logs an unknown alignment, so the frame still draws the
					// background.
					Log.error("Alignment not implemented: " + owner.minimumSize);
					break;
				}
			} else if (icon != null) {
				// An icon without text is centred on both axes inside the padded area.
				icon.draw(renderer, xo + owner.paddingBounds.getLeft() + (w - icon.getWidth()) / 2, yo + owner.paddingBounds.getTop() + (h - icon.getHeight()) / 2, time);
			} else if (text != null) {
				switch (owner.minimumSize) {
				case TEXT_L_VIEW_L:
				case TEXT_L_VIEW_R:
					owner.colors.draw(renderer, text, color, xo + owner.paddingBounds.getLeft(), yo + owner.paddingBounds.getTop(), w, h, KerningMode.POPULAR, KerningMode.CENTRED);
					break;
					
				case TEXT_C_VIEW_L:
				case TEXT_C_VIEW_R:
				case TEXT_B:
				case TEXT_T:
					// Centred text gets the width minus both side paddings, so it centres within
					// the padded area.
					owner.colors.draw(renderer, text, color, xo + owner.paddingBounds.getLeft(), yo + owner.paddingBounds.getTop(), w - owner.paddingBounds.getLeft() - owner.paddingBounds.getRight(), h, KerningMode.CENTRED, KerningMode.CENTRED);
					break;
					
				case TEXT_R_VIEW_L:
				case TEXT_R_VIEW_R:
					owner.colors.draw(renderer, text, color, xo + owner.paddingBounds.getLeft(), yo + owner.paddingBounds.getTop(), w, h, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
					break;
					
				default:
					Log.error("Alignment not implemented: " + owner.minimumSize);
					break;
				}
			}
		} else {
			// Without an item, the background surface is stretched over the whole button.
			owner.background.draw(renderer, 0, 0, w, h, time);
		}
	}

	@Override
	public void onLayoutChanged(Widget layer) {
		// The cast throws ClassCastException when the widget is not a ButtonItem.
		setModel((ButtonItem) layer);
	}

}
