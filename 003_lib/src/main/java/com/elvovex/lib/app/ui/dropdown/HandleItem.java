/*
 * One selectable entry of a handle bar, holding a label, normal and active images and a position
 * flag, drawn through the flipper sub-view of the bar's view. Mouse and touch presses move it
 * through NORM, ROLL and PUSH. Releasing inside an unselected item selects it through the bar,
 * flips its view and calls the bar's callback. A selected item does not react to new presses.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.core.spi.view.Flippable;

public final class HandleItem extends AbstractComponent {

	final HandleList list;
	
	private HandleItemState state = HandleItemState.NORM;
	
	final CharSequence label;  // may be null
	final Surface normalImage;  // may be null
	final Surface activeImage;  // may be null
	
	/**
	 * Written only by HandleBar.setSelectedIndex, which clears all other items first.
	 */
	boolean selected = false;
	/**
	 * 0 for first, 1 for inner, 2 for last, set by HandleList.markPositions.
	 */
	int position;

	/**
	 * Package-private: items are created by HandleBar.insertHandle, which then inserts them and
	 * marks positions.
	 */
	HandleItem(HandleList list, CharSequence label, Surface normalImage, Surface activeImage) {
		super(list.bar.getView().getFlipper()); // use sub-style information

		// the list
		this.list = list;
		
		// setup
		this.label = label;
		this.normalImage = normalImage;
		this.activeImage = activeImage;
	}
	
	public Flippable getView() {
		return (Flippable)super.getLayer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
    	setLayer(list.bar.getView().getFlipper());
	}
	
	// setup

	public int getPosition() {
		return position;
	}
	
	public CharSequence getLabel() {
		return label;
	}
	
	public Surface getNormalImage() {
		return normalImage;
	}
	
	public Surface getActiveImage() {
		return activeImage;
	}
	
	// state

	public HandleItemState getItemState() {
		return state;
	}
	
	public boolean isSelected() {
		return selected;
	}

	@Override
	public boolean handleMouse(boolean select, boolean escape, int x, int y, Gesture gesture) {
		// inbounds
		if (getState() != Enablement.DISABLED) {
			if (contains(x, y)) {
				if (state != HandleItemState.PUSH) {
					// Returning false leaves the event unclaimed, so a selected item takes neither
					// press nor hover.
					if (selected) return false;
					if ((select) || (escape)) {
						// select
						state = HandleItemState.PUSH;
					} else {
						state = HandleItemState.ROLL;
					}
				} else {
					if ((!select) && (!escape)) {
						// release
						state = HandleItemState.NORM;
						// Selection goes through the bar so the other items are cleared; the view
						// flips and the callback runs only after the flag is set.
						if (!selected) {
							list.bar.setSelectedIndex(list.indexOf(this));
							getView().flip();
							if (list.bar.callback != null) list.bar.callback.onSelect();
						}
					}
				}
			} else {
				// reset
				if (state == HandleItemState.PUSH) {
					// Only a pending push is cancelled, and the event is left unclaimed; a ROLL
					// state is kept.
					state = HandleItemState.NORM;
					return false;
				}
			}
			
			// done
			return true;
		} else {
			state = HandleItemState.NORM;
			return false;
		}
	}

	@Override
	public boolean handleScroll(int id, boolean tap, float value, int x, int y, Gesture gesture) {
		// inbounds before pushed
		if (getState() != Enablement.DISABLED) {
			if (contains(x, y)) {
				if (state != HandleItemState.PUSH) {
					if (selected) return false;
					if (gesture.getCount() > 0) {
						state = HandleItemState.PUSH;
					} else {
						// With no touch there is no hover, so the state stays NORM.
						state = HandleItemState.NORM;
					}
				} else {
					if (gesture.getCount() == 0) {
						// select
						state = HandleItemState.NORM;
						if (!selected) {
							list.bar.setSelectedIndex(list.indexOf(this));
							getView().flip();
							if (list.bar.callback != null) list.bar.callback.onSelect();
						}
					}
				}
			} else {
				// reset
				if (state == HandleItemState.PUSH) {
					state = HandleItemState.NORM;
					return false;
				}
			}
			
			// done
			return true;
		} else {
			state = HandleItemState.NORM;
			return false;
		}
	}

	/**
	 * Drops any press or hover state without selecting.
	 */
	@Override
	public void layout() {
		// update state
		state = HandleItemState.NORM;
	}

	@Override
	public IndexedModel getLayer() {
		return getView();
	}
	
}
