package com.elvovex.lib.document.view;

import com.elvovex.lib.boot.input.FocusLock;
import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.graphics.layout.Orientation;
import com.elvovex.lib.skin.ScrollBarRenderer;
import com.elvovex.lib.ui.Element;
import com.elvovex.lib.ui.control.TabSelectionBar;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.ui.pan.ScrollState;

/**
 * Draws a vertical scroll bar at the right edge and holds the focus lock while its thumb is
 * dragged.
 */
public class ScrollRenderer implements ScrollBarRenderer {

	private ScrollBar model;
	private ScrollState dragState;
	private FocusLock dragHandle;

	public ScrollRenderer(ItemView owner) {
		super();
		this.owner = owner;
		this.dragState = ScrollState.NORMAL;
		this.dragHandle = null;
	}
	final ItemView owner;

	public void setModel(TabSelectionBar model) {
		this.model = model;
	}

	//---- METHODS -------------------------------------------------------------
	
	@Override
	public int getMarginLeft() {
		return 0;
	}

	@Override
	public int getMarginRight() {
		// Track width is reserved on the right only for a vertical orientation.
		return model.getOrientation() == Orientation.VERTICAL ? owner.scrollTrack.getWidth() : 0;
	}
	
	@Override
	public int getMarginTop() {
		return 0;
	}
	
	@Override
	public int getMarginBottom() {
		return 0;
	}
	
	@Override
	public boolean isAutoHide() {
		return owner.autoHide;
	}
	
	@Override
	public final int getPreferredWidth() {
		return 0;
	}

	@Override
	public final int getPreferredWidth(int width) {
		return 0;
	}

	@Override
	public final int getPreferredHeight() {
		return 0;
	}

	@Override
	public final int getPreferredHeight(int height) {
		return 0;
	}

	@Override
	public boolean contains(int x, int y) {
		// check for bounds:
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}
	
	@Override
	public void render(TimedSource source) {
	  // get time:
	  double time = source.getTime();
	  
		// fetch dimensions:
		int width = model.getWidth();
		int height = model.getHeight();
		
		// fetch view to show (if any)
		Element view = model.getView();

		// check for up/down state change:
		if (model.getState() != dragState) {
			// The lock is acquired on entering DRAGGED and released on leaving it. dragHandle
			// records that it is held, so each happens once.
			FocusLock h = model.getContext().getFocusLock();
			if (h != null) {
				if (dragState == ScrollState.DRAGGED) {
					// if we have been dragged and drag handle, then release the hold responsivity:
					if (dragHandle != null) {
						h.release();
						dragHandle = null;
					}
				}
				else if (model.getState() == ScrollState.DRAGGED) {
					// if we are dragged, then register us to hold on to responsivity:
					if (dragHandle == null) {
						h.acquire(owner.responder);
						dragHandle = h;
					}
				}
			}
			// The state is stored even when no focus lock exists, so each transition is handled
			// only once.
			dragState = model.getState();
		}

		// render elements if scrolling is necessary:
		if (!owner.autoHide || (view != null && !(view.getWidth() <= width && view.getHeight() <= height))) {
			
			// render scrollbar graves:
			int scrollSize = owner.scrollTrack.getWidth();
			owner.scrollTrack.render(source, width - scrollSize, 0, scrollSize, height, time);

			// render scroller if known page offset exists:
			if (view != null) {
				int offset = view.getY();
				int viewSize = view.getHeight();
				
				// calculate scrolling (height of thumb):
				int thumbHeight = height * height / viewSize;
				if (thumbHeight < owner.scrollThumbs[0].getHeight()) {
					thumbHeight = owner.scrollThumbs[0].getHeight();
				}
				else if (thumbHeight > height) {
					thumbHeight = height;
				}
				
				// calculate position of thumb:
				int thumbTop;
				if (viewSize == height) {
					thumbTop = 0;
				}
				else {
					// The view offset is zero or negative while scrolled. For example, offset
					// -300, height 200, view 800 and thumb 50 give 300*150/600 = 75.
					thumbTop = (0 - offset) * (height - thumbHeight) / (viewSize - height);
				}

				// render thumb:
				owner.scrollThumbs[model.getState().ordinal()].render(source, width - scrollSize, thumbTop, scrollSize, thumbHeight, time);
			}
		}
	}
	
	@Override
	public void update(TimedSource source) {
		// nothing to do
	}
	
	@Override
	public void refresh() {
		// stop being the responsive entity (if necessary)
		if (dragHandle != null) {
			// A refresh ends any hold taken during a drag.
			dragHandle.release();
			dragHandle = null;
		}
	}

}
