package com.elvovex.lib.advice;

import com.elvovex.lib.base.gui.toolkit.skin.painter.ScrollPainter;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.gui.widget.Container;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.base.gui.widget.control.scroll.DragState;
import com.elvovex.lib.base.gui.widget.control.scroll.ScrollPane;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.platform.input.cursor.CursorStack;

/**
 * Scroll painter that draws a vertical track and knob, and swaps in the drag cursor while the pane
 * is being dragged.
 */
public class ScrollBarPainter implements ScrollPainter {

	final IconTextView style;

	public ScrollBarPainter(IconTextView style) {
		this.style = style;
		this.dragMode = DragState.NORM;
		this.dragRegistration = null;
	}

	@Override
	public void onLayoutChanged(Component content) {
		setContent((ScrollView)content);
	}

	/**
	 * Stored as the scroll pane type; setContent accepts a ScrollView.
	 */
	private ScrollPane content;

	private DragState dragMode;
	private CursorStack dragRegistration;
	
	public void setContent(ScrollView content) {
		this.content = content;
	}

	@Override
	public void refresh() {
		// release
		if (dragRegistration != null) {
			dragRegistration.remove(style.dragCursor);
			dragRegistration = null;
		}
	}

	@Override
	public final int getWidth() {
		return 0;
	}

	@Override
	public final int getWidthAt(int height) {
		return 0;
	}

	@Override
	public final int getHeight() {
		return 0;
	}

	@Override
	public final int getHeightAt(int width) {
		return 0;
	}

	@Override
	public boolean contains(int x, int y) {
		return x >= 0 && y >= 0 && x < content.getWidth() && y < content.getHeight();
	}

	@Override
	public int getInsetLeft() {
		return 0;
	}

	@Override
	public int getTrailingWidth() {
		// Only vertical panes reserve room for the track.
		return content.getOrientation() == Orientation.VERTICAL? style.scrollTrack.getWidth() : 0;
	}
	
	@Override
	public int getInsetTop() {
		return 0;
	}

	@Override
	public int getInsetBottom() {
		return 0;
	}

	@Override
	public boolean isScrollable() {
		return style.autoHideScrollBar;
	}

	@Override
	public void setHighlight(Renderer renderer) {
		// nothing to do
	}

	@Override
	public void onItemAction(Renderer renderer) {
		long time = renderer.getTime();
		final int width = content.getWidth();
		final int height = content.getHeight();
		final Container bounds = content.getView();

		// Cursor change happens only on a drag-state transition, so each push is matched by at
		// most one remove.
		if (content.getDragState() != dragMode) {
			CursorStack newRegistration = content.getScreen().getCursors();
			if (newRegistration != null) {
				if (dragMode == DragState.DRAG) {
					if (dragRegistration != null) {
						newRegistration.remove(style.dragCursor);
						dragRegistration = null;
					}
				} else if (content.getDragState() == DragState.DRAG) {
					if (dragRegistration == null) {
						newRegistration.push(style.dragCursor);
						dragRegistration = newRegistration;
					}
				}
			}
			// Recorded even when there is no cursor stack, so the transition is not retried.
			dragMode = content.getDragState();
		}
		
		// With auto-hide on, nothing is drawn when the view fits or is absent.
		if (style.autoHideScrollBar && (bounds == null || (bounds.getWidth() <= width && bounds.getHeight() <= height))) {
			// don't paint (if it is not needed...)
		} else {
			final int PAINT_WIDTH = style.scrollTrack.getWidth();
			style.scrollTrack.draw(renderer, width - PAINT_WIDTH, 0, PAINT_WIDTH, height, time);
			if (bounds != null) {
				int pos = bounds.getY();
				int max = bounds.getHeight();
				
				// Knob length scales with the visible share; e.g. height 100 and max 400 give 25,
				// raised to the knob image height if smaller.
				int scroll = height * height / max;
				if (scroll < style.scrollKnobs[0].getHeight()) {
					scroll = style.scrollKnobs[0].getHeight();
				} else if (scroll > height) {
					scroll = height;
				}
				// View position is negative when scrolled; it maps to 0..height-scroll. Equal
				// heights would divide by zero.
				if (max != height) {
					pos = -(pos * (height - scroll) / (max - height));
				} else {
					pos = 0;
				}
				// Knob image is picked by drag state ordinal, so scrollKnobs needs an entry per
				// DragState.
				style.scrollKnobs[content.getDragState().ordinal()].draw(renderer, width - PAINT_WIDTH, pos, PAINT_WIDTH, scroll, time);
			}
		}
	}

}
