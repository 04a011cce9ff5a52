/*
 * Measures and paints one DropdownItem for its owning IconTextView, taking padding, fonts,
 * per-state backgrounds and alignment from the owner's fields. setPopup or onLayoutChanged must
 * supply the item before the size, hit and paint methods run, since they all read it. onItemAction
 * keeps the last item state and enablement and restarts an animation clock whenever either
 * changes; submit starts the owner's animation and records the parent frame's offset.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.app.ui.dropdown.DropdownItem;
import com.elvovex.lib.app.ui.dropdown.ItemState;
import com.elvovex.lib.app.ui.dropdown.ListFrame;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.core.spi.view.Searchable;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.styles.Enablement;

class PopupContentPainter implements Searchable {

	final IconTextView owner;
	
	public PopupContentPainter(IconTextView owner) {
		this.owner = owner;
	}
	
	/**
	 * Null until setPopup or onLayoutChanged runs.
	 */
	private DropdownItem popup;
	/**
	 * Both start null, so the first paint with a non-null state or enablement counts as a change.
	 */
	private ItemState state;
	private Enablement mode;
	/**
	 * Renderer millis of the last such change; paint passes the time since then to the background
	 * and icon draws.
	 */
	private long lastTime;

	public void setPopup(DropdownItem popup) {
		this.popup = popup;
	}

	@Override
	public void submit() {
		// The cast needs the item's parent to be a ListFrame, or ClassCastException follows after
		// the animation has already started.
		owner.animation.play();
		owner.lastState = -((ListFrame)popup.getParent()).getY();// save the negated offset of the parent frame
	}
	
	/**
	 * Returns the largest of the first stateIconsAlt width, the padded content width and textModel
	 * X. With padding 4 and 4, a 16-wide icon, a textStyle gap of 3 and 50-wide text the content
	 * needs 4+16+3+50+4 = 77, which beats a 40-wide background. With no icon and no text only the
	 * background and textModel count.
	 */
	@Override
	public int getMinWidth() {
		// width is (at least) button width
		int width = owner.stateIconsAlt[0].getWidth();
		
		// get the width of this item
		Surface icon = popup.getLeft();
		CharSequence sequence = popup.getText();
		if ((icon != null) && (sequence != null)) {
			// Both present: every left-right alignment sums them side by side; TEXT_B, TEXT_T and
			// any other value throw RuntimeBootException.
			switch (owner.alignment) {
			case TEXT_L_VIEW_L: case TEXT_C_VIEW_L: case TEXT_R_VIEW_L: 
			case TEXT_L_VIEW_R: case TEXT_C_VIEW_R: case TEXT_R_VIEW_R: {
				// left-right alignment 
				int itemWidth = owner.labelPadding.getLeft() + icon.getWidth() + owner.textStyle.getValue() + owner.fontColor.widthOf(sequence) + owner.labelPadding.getRight();
				if (itemWidth > width) {
					width = itemWidth;
				}
				break;
			}
			case TEXT_B: 
			case TEXT_T:
				throw new RuntimeBootException("Alignment not implemented: " + owner.alignment);
				// not implemented yet
			default:
				throw new RuntimeBootException("Alignment not implemented: " + owner.alignment);
			}
		} else if (icon != null) {
			// icon only
			int itemWidth = owner.labelPadding.getLeft() + icon.getWidth() + owner.labelPadding.getRight();
			if (itemWidth > width) {
				width = itemWidth;
			}
		} else if (sequence != null) {
			// text only
			int itemWidth = owner.labelPadding.getLeft() + owner.fontColor.widthOf(sequence) + owner.labelPadding.getRight();
			if (itemWidth > width) {
				width = itemWidth;
			}
		}

		return (owner.textModel.getX() > width) ? owner.textModel.getX() : width;
	}

	@Override
	public int getMinWidth(int index) {
		return getMinWidth();
	}
	
	/**
	 * Same scheme vertically, with textModel Y as the last candidate; with icon and text the
	 * content is the larger of the icon height and the fontColor.lineCount value, so 16, 2 and
	 * padding 2 and 2 give 20.
	 */
	@Override
	public int getMinHeight() {
		// height is (at least) button height
		int height = owner.stateIconsAlt[0].getHeight();
		
		// get the height of this item
		Surface icon = popup.getLeft();
		CharSequence sequence = popup.getText();
		if ((icon != null) && (sequence != null)) {
			switch (owner.alignment) {
			case TEXT_L_VIEW_L: case TEXT_C_VIEW_L: case TEXT_R_VIEW_L: 
			case TEXT_L_VIEW_R: case TEXT_C_VIEW_R: case TEXT_R_VIEW_R: {
				// left-right alignment 
				int halfHeight = icon.getHeight();
				int textHeight = owner.fontColor.lineCount(sequence);
				int itemHeight = owner.labelPadding.getTop() + ((halfHeight > textHeight) ? halfHeight : textHeight) + owner.labelPadding.getBottom();
				if (itemHeight > height) {
					height = itemHeight;
				}
				break;
			}
			case TEXT_B: 
			case TEXT_T:
				throw new RuntimeBootException("Alignment not implemented: " + owner.alignment);
				// not implemented yet
			default:
				throw new RuntimeBootException("Alignment not implemented: " + owner.alignment);
			}
		} else if (icon != null) {
			// icon only
			int itemHeight = owner.labelPadding.getTop() + icon.getHeight() + owner.labelPadding.getBottom();
			if (itemHeight > height) {
				height = itemHeight;
			}
		} else if (sequence != null) {
			// text only
			int itemHeight = owner.labelPadding.getTop() + owner.fontColor.lineCount(sequence) + owner.labelPadding.getBottom();
			if (itemHeight > height) {
				height = itemHeight;
			}
		}

		return (owner.textModel.getY() > height) ? owner.textModel.getY() : height;	}

	@Override
	public int getMinHeight(int index) {
		return getMinHeight();
	}

	@Override
	public boolean isCellEnabled(int x, int y) {
		// enabled inside the item bounds
		return (x >= 0 && y >= 0 && x < popup.getWidth() && y < popup.getHeight());
	}

	@Override
	public void onItemAction(Renderer renderer) {
		// animate the button background
		if (popup.getState6() != state) {
			state = popup.getState6();
			lastTime = renderer.getMillis();
		}
		if (popup.getState() != mode) {
			mode = popup.getState();
			lastTime = renderer.getMillis();
		}

		// index of the current item state
		final int stateIndex = state.ordinal();

		// get width/height
		int width = popup.getWidth();
		int height = popup.getHeight();
		
		// paint the button background
		long delta = renderer.getMillis() - lastTime;
		int color;
		int dx, dy;
		// Disabled items use the overlay and entry 3 of stateWidths and stateFonts, whatever the
		// item state.
		if (mode != Enablement.DISABLED) {
			// while still enabled
			owner.stateIconsAlt[stateIndex].draw(renderer, 0, 0, width, height, delta);
			color = owner.stateWidths[stateIndex];
			// style/font/dx/dy
			dx = owner.stateFonts[stateIndex].getDx();
			dy = owner.stateFonts[stateIndex].getDy();
		} else {
			// we are in disabled mode, use the disabled state
			owner.overlay.draw(renderer, 0, 0, width, height, delta);
			// style/font/dx/dy
			color = owner.stateWidths[3];
			dx = owner.stateFonts[3].getDx();
			dy = owner.stateFonts[3].getDy();
		}
				
		// paint icon when existing
		// paint text when existing
		Surface icon;
		if (mode != Enablement.DISABLED) {
			icon = popup.getLeft();
		} else {
			icon = popup.getRight();
		}
		CharSequence sequence = popup.getText();
		// width and height now mean the content area inside label padding; positions below add the
		// left and top padding back.
		width -= owner.labelPadding.getLeft() + owner.labelPadding.getRight();
		height -= owner.labelPadding.getTop() + owner.labelPadding.getBottom();
		// Icon and text follow the alignment; an icon alone is centred both ways; text alone uses
		// only the TEXT part; with neither only the background is drawn.
		if ((icon != null) && (sequence != null)) {
			// VIEW_L puts the icon at the left padding with text after it and the textStyle gap;
			// VIEW_R puts it flush right with text at the left padding. Text width drops by icon
			// and gap, and a 16-high icon in 26 of content height sits 5 below the top padding.
			switch (owner.alignment) {
			case TEXT_L_VIEW_L: 
				icon.draw(renderer, dx + owner.labelPadding.getLeft(), dy + owner.labelPadding.getTop() + (height - icon.getHeight())/2, delta);
				// TEXT_L, TEXT_C and TEXT_R pick POPULAR, CENTRED and POPULAR_OPPOSITE as the
				// first kerning mode; the second is CENTRED in every call.
				owner.fontColor.draw(renderer, sequence, color, 
							dx + owner.labelPadding.getLeft() + icon.getWidth() + owner.textStyle.getValue(), dy + owner.labelPadding.getTop(), width - icon.getWidth() - owner.textStyle.getValue(), height, KerningMode.POPULAR, KerningMode.CENTRED);
				break;
			case TEXT_C_VIEW_L: 
				icon.draw(renderer, dx + owner.labelPadding.getLeft(), dy + owner.labelPadding.getTop() + (height - icon.getHeight())/2, delta);
				owner.fontColor.draw(renderer, sequence, color, 
							dx + owner.labelPadding.getLeft() + icon.getWidth() + owner.textStyle.getValue(), dy + owner.labelPadding.getTop(), width - icon.getWidth() - owner.textStyle.getValue(), height, KerningMode.CENTRED, KerningMode.CENTRED);
				break;
			case TEXT_R_VIEW_L: 
				icon.draw(renderer, dx + owner.labelPadding.getLeft(), dy + owner.labelPadding.getTop() + (height - icon.getHeight())/2, delta);
				owner.fontColor.draw(renderer, sequence, color, 	
								dx + owner.labelPadding.getLeft() + icon.getWidth() + owner.textStyle.getValue(), dy + owner.labelPadding.getTop(), width - icon.getWidth() - owner.textStyle.getValue(), height, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
				break;
			case TEXT_L_VIEW_R:
				// Icon x is left padding plus content width minus icon width, so with padding 4,
				// content 92 and a 16-wide icon it lands at 80 plus dx.
				icon.draw(renderer, dx + owner.labelPadding.getLeft() + width - icon.getWidth(), dy + owner.labelPadding.getTop() + (height - icon.getHeight())/2, delta);
				owner.fontColor.draw(renderer, sequence, color, 
							dx + owner.labelPadding.getLeft(), dy + owner.labelPadding.getTop(), width - icon.getWidth() - owner.textStyle.getValue(), height, KerningMode.POPULAR, KerningMode.CENTRED);
				break;
			case TEXT_C_VIEW_R:
				icon.draw(renderer, dx + owner.labelPadding.getLeft() + width - icon.getWidth(), dy + owner.labelPadding.getTop() + (height - icon.getHeight())/2, delta);
				owner.fontColor.draw(renderer, sequence, color, 	
							dx + owner.labelPadding.getLeft(), dy + owner.labelPadding.getTop(), width - icon.getWidth() - owner.textStyle.getValue(), height, KerningMode.CENTRED, KerningMode.CENTRED);
				break;
			case TEXT_R_VIEW_R: 
				icon.draw(renderer, dx + owner.labelPadding.getLeft() + width - icon.getWidth(), dy + owner.labelPadding.getTop() + (height - icon.getHeight())/2, delta);
				owner.fontColor.draw(renderer, sequence, color, 	
							dx + owner.labelPadding.getLeft(), dy + owner.labelPadding.getTop(), width - icon.getWidth() - owner.textStyle.getValue(), height, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
				break;
			case TEXT_B: 
			case TEXT_T:
				throw new RuntimeBootException("Alignment not implemented: " + owner.alignment);
				// not implemented yet
			default:
				throw new RuntimeBootException("Alignment not implemented: " + owner.alignment);
			}
		} else if (icon != null) {
			// icon only
			icon.draw(renderer, dx + owner.labelPadding.getLeft() + (width - icon.getWidth())/2, dy + owner.labelPadding.getTop() + (height - icon.getHeight())/2, delta);
		} else if (sequence != null) {
			// Text alone gets the full content width; the VIEW half has no effect, and TEXT_B,
			// TEXT_T and other values throw in the default.
			switch (owner.alignment) {
			case TEXT_L_VIEW_L: case TEXT_L_VIEW_R: 
				// text left-aligned
				owner.fontColor.draw(renderer, sequence, color, 
						dx + owner.labelPadding.getLeft(), dy + owner.labelPadding.getTop(), width, height, KerningMode.POPULAR, KerningMode.CENTRED);
				break;
			case TEXT_C_VIEW_L: case TEXT_C_VIEW_R: 
				// text center-aligned
				owner.fontColor.draw(renderer, sequence, color, 
						dx + owner.labelPadding.getLeft(), dy + owner.labelPadding.getTop(), width, height, KerningMode.CENTRED, KerningMode.CENTRED);				
				break;
			case TEXT_R_VIEW_L: case TEXT_R_VIEW_R: 
				// text right-aligned
				owner.fontColor.draw(renderer, sequence, color, 
						dx + owner.labelPadding.getLeft(), dy + owner.labelPadding.getTop(), width, height, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);				
				break;
			default:
				throw new RuntimeBootException("Alignment not implemented: " + owner.alignment);
			}
		}
	}

	@Override
	public void setHighlight(Renderer renderer) {
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		// The widget must be a DropdownItem, otherwise the cast throws ClassCastException and the
		// previous item stays in place.
		setPopup((DropdownItem) widget);
	}
	
}
