/*
 * Sizes and paints a vertical alert scrollbar from the AlertSkin resources, and switches the mouse
 * cursor while the slider is dragged. On each paint, the painter compares the model's scroll state
 * with the state it remembers; on entering or leaving DRAGGED it sets or resets the screen's
 * cursor and keeps the cursor control it changed. validate also resets that cursor. The track is
 * drawn at the right edge when the bar is not hideable or the view overflows. The slider's height
 * and position are derived from the view's height and scroll offset, and the slider frame is
 * chosen by the state's ordinal.
 */
package com.elvovex.lib.ui.alert.paint;

import com.elvovex.lib.boot.platform.input.cursor.CursorControl;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.engine.graphics.draw.layout.Orientation;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.ui.pan.ScrollState;
import com.elvovex.lib.engine.gui.model.element.pane.scroll.Scroller;
import com.elvovex.lib.app.cache.api.Loader;

public class ScrollbarPainter implements Loader {

	private Scroller model;

	/**
	 * Starts as NORMAL. dragHandle is non-null only while this painter has set the drag cursor.
	 */
	private ScrollState state;	
	private CursorControl dragHandle;
	final AlertSkin skin;
	
	public ScrollbarPainter(AlertSkin skin) {
		this.skin = skin;
		this.state = ScrollState.NORMAL;
		this.dragHandle = null;
	}
	
	@Override
	public void setComponent(ScrollBar model) {
		this.model = model;
	}

	@Override
	public void validate() {
		// no longer dragging?
		if (this.dragHandle != null) {
			this.dragHandle.resetCursor();
			this.dragHandle = null;
		}
	}
	
	@Override
	public int getMinWidth() {
		return 0;
	}
	
	/**
	 * Only a vertical bar reports a width, which is the track frame's width; a horizontal bar
	 * reports 0.
	 */
	@Override
	public int getWidth() {
		if (model.getOrientation() == Orientation.VERTICAL) {
			return skin.scrollbarView.getWidth();
		} else {
			return 0; // horizontal.
		}
	}

	@Override
	public int getMinHeight() {
		return 0;
	}

	@Override
	public int getHeight() {
		return 0;
	}

	@Override
	public boolean isHideable() {
		return skin.scrollbarHideable;
	}

	
	@Override
	public final int preferredWidth() {
		return 0;
	}
	
	@Override
	public final int preferredWidthFor(int height) {
		return 0;
	}
	
	@Override
	public final int preferredHeight() {
		return 0;
	}
	
	@Override
	public final int preferredHeightFor(int width) {
		return 0;
	}
	
	@Override
	public boolean contains(int x, int y) {
		return (x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight());
	}

	@Override
	public void layout(Renderer time) {
		// do nothing here.
	}

	@Override
	public void paint(Renderer time) {
		// time for animation of drawable.
		double stateTime = time.getTime();
		
		// determine drawable size.
		int width = model.getWidth();
		int height = model.getHeight();

		Component viewport = model.getView();

		// state changed before repainting?
		if (model.getState() != this.state) {
			// drag handle needed?
			CursorControl dragHandle = model.getScreen().getCursorControl();
			if (dragHandle != null) {
				// Leaving DRAGGED resets the cursor through the control fetched on this paint, not
				// the stored one. The null checks stop a repeated set or reset.
				if (this.state == ScrollState.DRAGGED) {
					// stop dragging.
					if (this.dragHandle != null) {
						dragHandle.resetCursor();
						this.dragHandle = null;
					}
				} else if (model.getState() == ScrollState.DRAGGED) {
					// start dragging.
					if (this.dragHandle == null) {
						dragHandle.setCursor(skin.scrollbarCursor);
						this.dragHandle = dragHandle;
					}
				}
			}
			
			// remember state.
			this.state = model.getState();
		}
		
		// scrollbar visible?
		if (!skin.scrollbarHideable || (viewport != null && (viewport.getWidth() > width || viewport.getHeight() > height))) {
			int scrollbarWidth = skin.scrollbarView.getWidth();

			// draw the scrollbar if scrolling is possible and needed.
			skin.scrollbarView.draw(time, width - scrollbarWidth, 0, scrollbarWidth, height, stateTime);

			if (viewport != null) {
				int viewY = viewport.getY();
				int viewHeight = viewport.getHeight();				

				// SLIDER HEIGHT PROPORTIONAL TO THE VIEWPORT AREA AND TOT AREA!
				int sliderHeight = height * height / viewHeight;

				if (sliderHeight < skin.scrollbarSliderViews[0].getHeight()) {
					sliderHeight = skin.scrollbarSliderViews[0].getHeight(); // MINIMUM SLIDER DIMENSIONS.
				} else if (sliderHeight > height) {
					sliderHeight = height; 
				}
				
				// The slider's travel maps scroll distance onto free track space. For example,
				// viewY -300, height 200, slider 50 and view height 800 give 300*150/600 = 75.
				// When the view height equals the bar's height, the slider is pinned at 0. The
				// slider frame is then picked by the scroll state's ordinal.
				int sliderY;
				if (viewHeight == height) {
					sliderY = 0;
				} else {
					sliderY = (-viewY) * (height - sliderHeight) / (viewHeight - height);
				}
				
				// draw the corresponding slider for model state.
				skin.scrollbarSliderViews[model.getState().ordinal()].draw(time, width - scrollbarWidth, sliderY, scrollbarWidth, sliderHeight, stateTime);
			}
		}
	}
	
}
