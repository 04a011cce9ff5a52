/*
 * Paints a scrollbar track and knob at the right edge of a scroll view, using images from the
 * shared IconTextView. onLayoutChanged must supply the scroll view before painting. Each paint
 * also follows the view's scroll state: entering DRAG registers with the display's scrollbar
 * handler, and leaving DRAG releases that registration. clearSelection releases any registration
 * still open.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.core.spi.view.CellStyle;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.scroll.ScrollState;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.KeyboardApi;

public class ScrollBarPainter implements CellStyle {

	final IconTextView style;

	public ScrollBarPainter(IconTextView style) {
		this.style = style;
		this.dragMode = ScrollState.NORM;
		this.dragRegistration = null;
	}

	@Override
	public void onLayoutChanged(Widget content) {
		setContent((ScrollView)content);
	}

	private ScrollView content;

	/**
	 * Last scroll state seen while painting; it starts at NORM, so a view that is already dragging
	 * registers on the first paint.
	 */
	private ScrollState dragMode;
	private KeyboardApi dragRegistration;
	
	public void setContent(ScrollView content) {
		this.content = content;
	}

	@Override
	public void clearSelection() {
		// release
		if (dragRegistration != null) {
			// Releasing passes the same border object that was given on registration.
			dragRegistration.onKeyTyped(style.border);
			dragRegistration = null;
		}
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
	public boolean isInside(int x, int y) {
		return x >= 0 && y >= 0 && x < content.getWidth() && y < content.getHeight();
	}

	@Override
	public int getStart() {
		return 0;
	}

	@Override
	public int getEnd() {
		// Only vertical views report a non-zero end, equal to the width of the track image.
		return content.getOrientation() == Orientation.VERTICAL? style.hoverIcon.getWidth() : 0;
	}
	
	@Override
	public int getRow() {
		return 0;
	}

	@Override
	public int getColumn() {
		return 0;
	}

	@Override
	public boolean isActive() {
		return style.enabled;
	}

	@Override
	public void setHighlight(Renderer renderer) {
		// nothing to do
	}

	@Override
	public void onItemAction(Renderer renderer) {
		long time = renderer.getMillis();
		final int width = content.getWidth();
		final int height = content.getHeight();
		final Component bounds = content.getChildWidget();

		// dragMode is updated even when the display has no scrollbar handler, so a missed
		// registration is not retried until the state changes again.
		if (content.getState3() != dragMode) {
			KeyboardApi newRegistration = content.getDisplay().getScrollBar();
			if (newRegistration != null) {
				if (dragMode == ScrollState.DRAG) {
					if (dragRegistration != null) {
						newRegistration.onKeyTyped(style.border);
						dragRegistration = null;
					}
				} else if (content.getState3() == ScrollState.DRAG) {
					if (dragRegistration == null) {
						newRegistration.onKeyReleased(style.border);
						dragRegistration = newRegistration;
					}
				}
			}
			dragMode = content.getState3();
		}
		
		// An enabled view whose child fits, or has no child, paints nothing; a disabled view
		// always paints the track.
		if (style.enabled && (bounds == null || (bounds.getWidth() <= width && bounds.getHeight() <= height))) {
			// don't paint (if it is not needed...)
		} else {
			final int PAINT_WIDTH = style.hoverIcon.getWidth();
			style.hoverIcon.draw(renderer, width - PAINT_WIDTH, 0, PAINT_WIDTH, height, time);
			if (bounds != null) {
				int pos = bounds.getY();
				int max = bounds.getHeight();
				
				// Knob length is the visible share of the track: a track of height 100 over
				// content of 400 gives 25. The result is then clamped between the first state
				// image's height and the track height, and empty content gives a full-length knob.
				int scroll = max != 0 ? height * height / max : height;
				if (scroll < style.stateIcons[0].getHeight()) {
					scroll = style.stateIcons[0].getHeight();
				} else if (scroll > height) {
					scroll = height;
				}
				if (max != height) {
					// The child's y is zero or negative when scrolled, so the ratio is negated: y
					// -150, knob 25, height 100 and content 400 give 150*75/300 = 37.
					pos = -(pos * (height - scroll) / (max - height));
				} else {
					pos = 0;
				}
				// Knob image is picked by scroll state ordinal, so stateIcons needs an entry per
				// ScrollState.
				style.stateIcons[content.getState3().ordinal()].draw(renderer, width - PAINT_WIDTH, pos, PAINT_WIDTH, scroll, time);
			}
		}
	}

}
