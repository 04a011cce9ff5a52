/*
 * Positions and decorates a dropdown's list popup relative to the field it belongs to, using the
 * sizes, insets and images held by the shared IconTextView. onLayoutChanged stores the popup, and
 * both back() and onItemAction() read it, so it must be set before either runs. back() sizes the
 * list to its scrolled child's preferred size and keeps it inside the popup with a 5-pixel margin.
 * It places the list below the field, or above it when space runs out, restores the scroll
 * position and centres the viewport on the field. onItemAction() paints the frame and the field's
 * focus image.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.core.spi.view.Backable;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.DropdownPopup;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.CrossFadeView;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

/**
 * Every minimum size is reported as zero, so this layout imposes no size of its own on its parent.
 */
public class EditorLayout implements Backable {

	final IconTextView style;

	public EditorLayout(IconTextView style) {
		this.style = style;
	}

	@Override
	public void onLayoutChanged(Widget content) {
		setContent((DropdownPopup)content);
	}

	private DropdownPopup content;

	public void setContent(DropdownPopup list) {
		this.content = list;
	}

	@Override
	public final int getMinWidth() {
		return 0;
	}

	@Override
	public final int getMinWidth(int height) {
		return 0;
	}

	@Override
	public final int getMinHeight() {
		return 0;
	}

	@Override
	public final int getMinHeight(int width) {
		return 0;
	}

	@Override
	public void back() {
		// Preferred size of the widget inside the scroll view; heightAll is also used below to
		// estimate the height of one row.
		int widthAll = content.getChild(0).getChild(0).getPreferredWidth();
		int heightAll = content.getChild(0).getChild(0).getPreferredHeight();
		int width = widthAll + style.padding.getLeft() + style.padding.getRight();
		int height = heightAll + style.padding.getTop() + style.padding.getBottom();
		
		// grow to the width of the dropdown if that is wider
		int textWidth = style.model.getWidth() - style.minWidth - style.hoverIcon.getWidth() - style.minHeight;
		// The list becomes at least as wide as the field minus the side offsets and the scrollbar
		// image width.
		if (textWidth > width) {
			width = textWidth;
		}
		
		final int x, y;
		// A detached field has no absolute position, so placement then starts from the popup's
		// origin.
		if (style.model.isAttached()) {
			x = style.model.getAbsoluteX();
			y = style.model.getAbsoluteY();
		} else {
			x = 0; y = 0;
		}
		final boolean atBottom;
		
		final int BORDER_DISTANCE = 5;
		if (width > content.getWidth() - BORDER_DISTANCE - BORDER_DISTANCE) {
			width = content.getWidth() - BORDER_DISTANCE - BORDER_DISTANCE;
		}
		// isPinnedTop can move the list to the top margin only when the height had to be clamped;
		// otherwise atBottom is false.
		if (height > content.getHeight() - BORDER_DISTANCE - BORDER_DISTANCE) {
			height = content.getHeight() - BORDER_DISTANCE - BORDER_DISTANCE;
			atBottom = style.model.isPinnedTop();
		} else {
			atBottom = false;
		}
		
		// The left edge is held at the 5-pixel margin, or the list is shifted left so its right
		// edge stays 5 pixels inside the popup.
		int xmove = x + style.minWidth;
		if (xmove < BORDER_DISTANCE) {
			xmove = BORDER_DISTANCE;
		} else if (xmove + width > content.getWidth() - BORDER_DISTANCE) {
			xmove = content.getWidth() - width - BORDER_DISTANCE;
		}
		int ymove = y + style.maxWidth + style.model.getHeight();
		// Placement below the field overflows here. A pinned list goes to the top margin. A list
		// starting in the upper 66% of the popup is shortened to end at the bottom margin.
		// Otherwise the list is moved above the field.
		if (ymove + height > content.getHeight() - BORDER_DISTANCE) {
			if (atBottom) {
				ymove = BORDER_DISTANCE;
			} else {
				if (ymove < 66 * content.getHeight() / 100) {
					height = content.getHeight() - ymove - BORDER_DISTANCE;
				} else {
					// move it up
					ymove = y + style.maxHeight - height;
					// Moving above overshot the top margin, so the overshoot is taken off the
					// height and the top is set to the margin; for ymove -20, height drops by 25
					// and ymove becomes 5.
					if (ymove < BORDER_DISTANCE) {
						height += (ymove - BORDER_DISTANCE);
						ymove -= (ymove - BORDER_DISTANCE);
					}
				}
			}
		}
		// Bounds go on the scroll view inside the padding, and the scrollbar image width is added
		// to its width.
		content.getChild(0).setBounds(xmove + style.padding.getLeft(), ymove + style.padding.getTop(), width - (style.padding.getLeft() + style.padding.getRight()) + style.hoverIcon.getWidth(), height - (style.padding.getTop() + style.padding.getBottom()));
		
		ScrollView editRenderer = (ScrollView)content.getChild(0);
		// Integer.MAX_VALUE in lastState means no saved scroll position; any other value is
		// restored directly.
		if (style.lastState != Integer.MAX_VALUE) {
			editRenderer.scrollTo(style.lastState);
		} else {
			final int rows = style.model.getCount();
			final int row = style.model.getSelectedIndex() - 2;
			if (rows == 0 || row < 0) {
				editRenderer.scrollToStart();
			} else {
				// Scrolls so the selected row sits two rows below the top, assuming equal row
				// heights: heightAll 200, 10 rows and selected index 5 give row 3 and start 60.
				// Selected indices below 2, or an empty model, scroll to the start.
				int start = row * (heightAll / rows);
				editRenderer.scrollTo(start);
			}
		}
		
		CrossFadeView viewport = (CrossFadeView)content.getParent();
		int viewportWidth = viewport.getWidth();
		int viewportHeight = viewport.getHeight();
		// Centres the parent viewport on the field's position; a detached field centres it on the
		// origin.
		viewport.setOffset(x - (viewportWidth / 2), y - (viewportHeight / 2));
	}

	@Override
	public void setHighlight(Renderer renderer) {
		// nothing to do
	}

	@Override
	public void onItemAction(Renderer renderer) {
		// The frame image covers the scroll view's bounds grown back out by the padding, and the
		// focus image is drawn over the field only while the field is attached.
		Component container = content.getChild(0);
		int xmin = container.getX() - style.padding.getLeft();
		int ymin= container.getY() - style.padding.getTop();
		int width = container.getWidth() + style.padding.getLeft() + style.padding.getRight();
		int height = container.getHeight() + style.padding.getTop() + style.padding.getBottom();
		long time = renderer.getMillis();
		style.image.draw(renderer, xmin, ymin, width, height, time);
		// draw the focus
		if (style.model.isAttached()) {
			xmin = style.model.getAbsoluteX();
			ymin = style.model.getAbsoluteY();
			width = style.model.getWidth();
			height = style.model.getHeight();
			style.focusIcon.draw(renderer, xmin, ymin, width, height, time);
		}
	}

}
