package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.core.spi.view.DragSliderPeer;
import com.elvovex.lib.core.spi.view.SliderPeer;
import com.elvovex.lib.gui.container.Callback;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;

/**
 * A slider whose value is set by pushing and dragging the pointer along it.
 */
public class DragSlider extends BaseSlider {

    // members
    private DragState dragState = DragState.NORM;
	
	public DragSlider(DragSliderPeer peer, Orientation orientation) {
		super(peer, orientation);
	}
	
	public DragSliderPeer getSlider() {
		return (DragSliderPeer) super.getPeer();
	}
	
	@Override
    public void setLayer(Toolkit toolkit) {
        setLayer(toolkit.getTranslator());
    }
	
	public DragSlider withChangeListener(Callback changeListener) {
		return (DragSlider) super.setChangeListener(changeListener);
	}
	
	/**
	 * Gets the current slider state.
	 * @return the slider state
	 */
	public DragState getDragState() {
		return dragState;
	}

	/**
	 * Updates the value from the pointer position and notifies the change listener.
	 * @param pointerX the pointer x position
	 * @param pointerY the pointer y position
	 * @param checkOncePerClick true to notify the change listener even if the value is unchanged
	 */
	private void updateFromPosition(int pointerX, int pointerY, boolean checkOncePerClick) {
		int value;
		if (getOrientation() == Orientation.HORIZONTAL) {
			// compute the position of the value in the bar depending on the pointer position's x
			int slotWidth = getSlider().getSlotSize();
			// The slot size is taken off both ends, so the draggable track is width minus twice
			// the slot.
			int innerWidth = getWidth() - (slotWidth + slotWidth);	
			
			// what would be the new value?
			pointerX -= slotWidth;
			// A zero inner width, or a pointer on or before the first slot, gives min, which
			// avoids dividing by zero.
			if (pointerX > 0 && innerWidth != 0) {
				if (pointerX >= innerWidth) {
					// bigger than max
					value = getMax();
				} else {
					// Linear map from pixels to values, e.g. width 120, slot 10, pointer 60 gives
					// inner 100, offset 50, and min 0, max 200 gives 100. The product can overflow
					// for large ranges.
					value = getMin() + (pointerX * (getMax() - getMin())) / innerWidth;
				}
			} else {
				// smaller than min
				value = getMin();
			}
			
		} else {
			// compute the position of the value in the bar depending on the pointer position's y
			int slotHeight = getSlider().getSlotSize();
			int innerHeight = getHeight() - (slotHeight + slotHeight);	
			
			// what would be the new value?
			pointerY -= slotHeight;
			if (pointerY > 0 && innerHeight != 0) {
				if (pointerY >= innerHeight) {
					// bigger than max
					value = getMax();
				} else {
					value = getMin() + (pointerY * (getMax() - getMin())) / innerHeight;
				}
			} else {
				// smaller than min
				value = getMin();
			}
		}
			
		// was updated?
		if (value != this.getValue()) {
			this.setValue(value);
			// A non-continuous slider notifies only on the forced release update.
			if ((checkOncePerClick || this.isContinuous()) && this.getChangeListener() != null) {
				this.getChangeListener().run();
			}
		} else {
			// no change but forced notification?
			if (checkOncePerClick && this.getChangeListener() != null) {
				this.getChangeListener().run();
			}
		}			
	}

	@Override
	public boolean handleMouse(boolean pressed, boolean moved, int x, int y, Gesture gesture) {
		if (getState() != Enablement.DISABLED) {
			if (dragState != DragState.PUSH) {
				if (this.contains(x, y)) {
					if (pressed || moved) {
				    	// on click/drag/roll over -> push + update
				    	this.dragState = DragState.PUSH;
				    	updateFromPosition(x, y, false);
					} else {
				        // was already rolled over
				        this.dragState = DragState.ROLL;
				    }
					return true;
					
				} else {
					dragState = DragState.NORM;
					return false;
				}
				
			} else {
				// While pushed, the value follows the pointer even outside the bounds, and the
				// release forces one notification.
				updateFromPosition(x, y, !pressed && !moved);
				if (!pressed && !moved) {
			    	// => click!
			    	// on release -> check for hover
					if (this.contains(x, y)) {
						dragState = DragState.ROLL;
					} else {
						dragState = DragState.NORM;
					}
			    }
				return true;
			}
	
		} else {
			// reset button state and always ignoring
			this.dragState = DragState.NORM;
			return false;
		}
	}
	
	@Override
	public boolean handleScroll(int gestureType, boolean begin, float value, int x, int y, Gesture gesture) {
		if (getState() != Enablement.DISABLED) {
			if (dragState != DragState.PUSH) {
				if (this.contains(x, y)) {
					if (gesture.getCount() > 0) {
				    	// on touch -> push + update
				    	this.dragState = DragState.PUSH;
				    	updateFromPosition(x, y, false);
					} else {
						dragState = DragState.NORM;
				    }
					return true;
					
				} else {
					dragState = DragState.NORM;
					return false;
				}
				
			} else {
				// During a touch drag the value keeps following the finger, and lifting it forces
				// the final notification.
				updateFromPosition(x, y, gesture.getCount() == 0);
				if (gesture.getCount() == 0) {
					// on release -> normal
					dragState = DragState.NORM;
				}
				return true;
			}
	
		} else {
			// reset button state and always ignoring
			this.dragState = DragState.NORM;
			return false;
		}
	}
	
	@Override
	public void layout() {
		// reset our internal push state
		dragState = DragState.NORM;
	}
	
	/**
	 * Delegates to withChangeListener so callers get a DragSlider back.
	 */
	@Override
	public BaseSlider setChangeListener(Callback changeListener) {
		return withChangeListener(changeListener);
	}
	
	@Override
	public SliderPeer getPeer() {
		return getSlider();
	}

	@Override
	public IndexedModel getLayer() {
		return getSlider();
	}

}
