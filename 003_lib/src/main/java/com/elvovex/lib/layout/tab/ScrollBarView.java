/*
 * Draws horizontal and vertical scroll bars over a ScrollView2 and reports the space they take as
 * insets. onLayoutChanged supplies the scroll state, which is needed before sizing, hit tests or
 * drawing that read it. On each draw, setHighlight first follows the scroll mode: entering DRAG
 * calls onKeyReleased on the display's scroll-bar KeyboardApi and keeps it in dragTarget, while
 * leaving DRAG or clearSelection calls onKeyTyped and clears dragTarget. Thumb length and position
 * are proportional to the child's size and offset within the viewport.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.base.ui.toolkit.model.layout.ScrollModel;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.scroll.ScrollMode;
import com.elvovex.lib.scroll.ScrollView2;

public class ScrollBarView extends ScrollBarBase implements ScrollModel {
	
	// style.
	public static final ComponentKey styleKey = new ComponentKey();

	// the state.
	private ScrollView2 scrollState;
	
	// keyboard registration while dragging.
	private ScrollMode dragMode = ScrollMode.NORM;
	private KeyboardApi dragTarget = null;
	
	public ScrollBarView(ViewFactory factory) {
		this((ScrollBarSkin)factory.find(styleKey));
	}
	
	public ScrollBarView(ScrollBarSkin skin) {
		super(skin);
	}
	
	/**
	 * Needed before any method that reads scrollState; onLayoutChanged calls it.
	 */
	public void setScrollState(ScrollView2 scrollState) {
		this.scrollState = scrollState;
	}
	
	@Override
	public void clearSelection() {
		// Releases the keyboard grabbed while dragging, if any.
		if (dragTarget != null) {
			dragTarget.onKeyTyped(theme);
			dragTarget = null;
		}
	}
	
	@Override
	public int getStart() {
		return padding.getLeft();
	}

	/**
	 * Right inset is the padding plus the vertical track's width whenever bars are shown.
	 */
	@Override
	public int getEnd() {
		return padding.getRight() + ((this.needsScrollBar()) ? verticalTrack.getWidth() : 0);
	}

	@Override
	public int getRow() {
		return padding.getTop();
	}

	@Override
	public int getColumn() {
		// Bottom inset is the padding plus the horizontal track's height whenever bars are shown.
		return padding.getBottom() + ((this.needsScrollBar()) ? horizontalTrack.getHeight() : 0);
	}

	public boolean isActive() {
		return hideable;
	}
	
	/**
	 * Bars never show while drag is enabled. Otherwise they always show when not hideable, or when
	 * the child is wider or taller than the viewport; both bars show together.
	 */
	private boolean needsScrollBar() {
	  int width = scrollState.getWidth();
    int height = scrollState.getHeight();
	  Component child = scrollState.getChildWidget();
	  return !scrollState.isDragEnabled() && (!hideable || child != null && (child.getWidth() > width || child.getHeight() > height));
	}
	
	@Override
	public final int getMinWidth() {
		return minimum.getX();
	}

	@Override
	public final int getMinWidth(int height) {
		return getMinWidth();
	}

	@Override
	public final int getMinHeight() {
		return minimum.getY();
	}

	@Override
	public final int getMinHeight(int width) {
		return getMinHeight();
	}

	/**
	 * Tests local coordinates against the viewport size.
	 */
	@Override
	public boolean isInside(int x, int y) {
		return x >= 0 && y >= 0 && x < scrollState.getWidth() && y < scrollState.getHeight();
	}
	
	@Override
	public void onItemAction(Renderer renderer) {
		// nothing to do.
	}

	@Override
	public void setHighlight(Renderer renderer) {
		// draws scroll bars based on current scroller's state.
		long time = renderer.getMillis();
		int width = scrollState.getWidth();
		int height = scrollState.getHeight();
		Component child = scrollState.getChildWidget();
		boolean needsScrollBar = this.needsScrollBar();

		// registers with the keyboard while dragging, releases it afterwards.
		if (scrollState.getMode() != dragMode) {
			// get keyboard.
			KeyboardApi keyboard = scrollState.getDisplay().getScrollBar();
			// With no keyboard nothing is grabbed or released, yet dragMode still updates below,
			// so that transition is not retried.
			if (keyboard != null) {
				// release.
				if (dragMode == ScrollMode.DRAG) {
					// Release calls onKeyTyped on the keyboard fetched now and then drops
					// dragTarget.
					if (dragTarget != null) {
						keyboard.onKeyTyped(theme);
						dragTarget = null;
					}
				}
				// grab?
				else if (scrollState.getMode() == ScrollMode.DRAG) {
					// Guards against grabbing twice; the keyboard kept here is later released by
					// reset or when leaving DRAG mode.
					if (dragTarget == null) {
						keyboard.onKeyReleased(theme);
						dragTarget = keyboard;
					}
				}
			}
			// get current mode.
			dragMode = scrollState.getMode();
		}
		
		// draw;
		if (needsScrollBar) {
			// Each track is shortened by the other bar's thickness so the two do not overlap in
			// the corner.
			int verticalWidth = verticalTrack.getWidth();
			int horizontalHeight = horizontalTrack.getHeight();
			int trackWidth = width - verticalWidth;
			int trackHeight =  height - horizontalHeight;
			// draw horizontal scroll bar.
			horizontalTrack.draw(renderer, 0, height - horizontalHeight, trackWidth, horizontalHeight, time);
			if (child != null) {
				int dx = child.getX();
				int childWidth = child.getWidth();
				// Thumb length is track squared over content, e.g. 200 * 200 / 800 = 50, then
				// clamped between the normal thumb's size and the track length.
				int thumbWidth = (childWidth == 0)? 0 : (trackWidth * trackWidth / childWidth);
				if (thumbWidth < rotatedThumbs[0].getWidth()) thumbWidth = rotatedThumbs[0].getWidth();
				else if (thumbWidth > trackWidth) thumbWidth = trackWidth;
				// The thumb travels the free track in proportion to the scroll offset, e.g. dx
				// -300, track 200, thumb 50 and child 800 give 300 * 150 / 600 = 75. The equality
				// guard avoids dividing by zero.
				int thumbX =  (childWidth == trackWidth)? 0 : (-dx * (trackWidth - thumbWidth) / (childWidth - trackWidth));
				// Thumb images are indexed by ScrollMode ordinal, so each array needs an entry for
				// every mode.
				rotatedThumbs[scrollState.getMode().ordinal()].draw(
					renderer, thumbX, height - horizontalHeight, thumbWidth, horizontalHeight, time
				);
			}
			// draw vertical scroll bar.
			verticalTrack.draw(renderer, width - verticalWidth, 0, verticalWidth, trackHeight, time);
			if (child != null) {
				int dy = child.getY();
				int childHeight = child.getHeight();
				// Same sizing as horizontal, using trackHeight and the normal thumb's height as
				// the floor.
				int thumbHeight = (childHeight == 0)? 0 : (trackHeight * trackHeight / childHeight);
				if (thumbHeight < thumbs[0].getHeight()) thumbHeight = thumbs[0].getHeight();
				else if (thumbHeight > trackHeight) thumbHeight = trackHeight;				
				int thumbY =  (childHeight == trackHeight)? 0 : (-dy * (trackHeight - thumbHeight) / (childHeight - trackHeight));
				thumbs[scrollState.getMode().ordinal()].draw(
					renderer, width - verticalWidth, thumbY, verticalWidth, thumbHeight, time
				);
			}
		}
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		// The widget must be a ScrollView2, or the cast throws ClassCastException.
		setScrollState((ScrollView2) widget);
	}
	
}
