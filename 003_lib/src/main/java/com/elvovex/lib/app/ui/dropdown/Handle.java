/*
 * A pressable handle that tracks a normal, rolled-over or pushed state from mouse, touch and
 * Enter/Space key input, and reports each press start, release and cancel to an optional
 * HandleListener. The input paths set state, returnable and pushTime together. When a press ends
 * or is cancelled they put returnable and pushTime back to true and Long.MAX_VALUE. Touch presses
 * are also timed, so a long hold is reported as non-returnable. Per-state images and a cursor
 * image are retained only while the handle is focused, and setImage, setCursorImage and setFocused
 * keep those counts in step.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;

public class Handle extends AbstractComponent {

	private HandleListener listener;  // (optional, may be) null
	private HandleState state = HandleState.NORM;
	/**
	 * Passed to every onPull; it is true unless the current press began with escape, shift or
	 * control, or became a long touch press.
	 */
	private boolean returnable = true;
	/**
	 * Start time of a touch press; Long.MAX_VALUE whenever no timed press is running.
	 */
	private long pushTime = Long.MAX_VALUE;
	
	private CharSequence sequence;  // (optional, may be) null
	/**
	 * One slot per HandleState, indexed by ordinal, so the array has three entries.
	 */
	private Surface[] stateImages = new Surface[HandleState.getValues().length];  // entries (optional, may be) null
	private Surface cursorImage;  // (optional, may be) null
	
	/**
	 * True while focused; while true, each non-null image slot and the cursor image hold one
	 * retain taken by this handle.
	 */
	private boolean active = false;
	
	public Handle() {
    	this(ToolkitHolder.getInstance().getHandleView(), null, null, null);
    }

    public Handle(CharSequence sequence) {
    	this(ToolkitHolder.getInstance().getHandleView(), sequence, null, null);
    }

    public Handle(HandleView model) {
    	this(model, null, null, null);
    }

    public Handle(HandleView model, Surface image) {
    	this(model, null, image, null);
    }

    public Handle(HandleView model, Surface image, Surface cursorImage) {
    	this(model, null, image, cursorImage);
    }

    public Handle(HandleView model, CharSequence sequence) {
    	this(model, sequence, null);
    }

    public Handle(HandleView model, CharSequence sequence, Surface image) {
    	this(model, sequence, image, null);
    }
    
    /**
     * An explicit cursor image wins; otherwise the main image, if any, also serves as the cursor.
     */
    public Handle(HandleView model, CharSequence sequence, Surface image, Surface cursorImage) {
		super(model); // model (view)

		// start with initial values
		if (sequence != null) setSequence(sequence);
		if (image != null) setAllImages(image);
		if (cursorImage != null) setCursorImage(cursorImage);
		else if (image != null) setCursorImage(image);
	}
    
    public HandleView getView() {
    	return (HandleView)super.getLayer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
    	setLayer(toolkit.getHandleView());
	}

	
	public HandleListener getListener() {
		return listener;
	}
	
	public Handle setListener(HandleListener listener) {
		this.listener = listener;
		return this;
	}

	
	/**
	 * getView reads super.getLayer(), so delegating to it here does not recurse.
	 */
	@Override
	public IndexedModel getLayer() {
		return getView();
	}

	
	public CharSequence getSequence() {
		return sequence;
	}

	public void setSequence(CharSequence sequence) {
		// Compares by reference, so a different object with equal text still triggers a repaint.
		if (sequence != this.sequence) {
			this.sequence = sequence;
			requestRepaint();
		}
	}

	public Surface getImage(HandleState state) {
		return stateImages[state.ordinal()];
	}

	public void setImage(HandleState state, Surface image) {
		// While active, the old surface loses the retain it got and the new one gains one; while
		// inactive, no counts change here and setFocused(true) adds them later.
		if (image != stateImages[state.ordinal()]) {
			// update reference counts
			if (active) {
				if (stateImages[state.ordinal()] != null) stateImages[state.ordinal()].release();
				if (image != null) image.retain();
			}
			
			// remember
			stateImages[state.ordinal()] = image;
			requestRepaint();
		}
	}

	/**
	 * While active, a surface set this way is retained once per slot, three times in all, and
	 * setFocused(false) later releases it three times.
	 */
	public void setAllImages(Surface image) {
		for (int i = 0; i < HandleState.getValues().length; i++) {
			setImage(HandleState.getValues()[i], image);
		}
	}

	public Surface getCursorImage() {
		return cursorImage;
	}

	public void setCursorImage(Surface cursorImage) {
		if (cursorImage != this.cursorImage) {
			// update reference counts
			if (active) {
				if (this.cursorImage != null) this.cursorImage.release();
				if (cursorImage != null) cursorImage.retain();
			}

			// remember
			this.cursorImage = cursorImage;
			requestRepaint();
		}
	}

	public HandleState getHandleState() {
		return state;
	}

	/**
	 * Puts the handle back to its normal state (not pushed, not rolled over).
	 */
	public void reset() {
		// Unlike layout, this leaves returnable and pushTime as they are and notifies no listener.
		state = HandleState.NORM;
	}

	// content

	@Override
	public boolean isFocusable() {
		// Any enablement other than DISABLED can take focus.
		return (getState() != Enablement.DISABLED);
	}

	@Override
	public void setFocused(boolean focused) {
		// look for own changes
		super.setFocused(focused);
		
		// update reference counts
		active = focused;
		// Each non-null slot gains or loses one count, matching the counts that setImage and
		// setCursorImage add only while active.
		for (int i = 0; i < stateImages.length; i++) {
			if (stateImages[i] != null) {
				if (focused) stateImages[i].retain();
				else stateImages[i].release();
			}
		}
		if (cursorImage != null) {
			if (focused) cursorImage.retain();
			else cursorImage.release();
		}
	}
	
	// events

	@Override
	public boolean handleMouse(boolean select, boolean escape, int x, int y, Gesture gesture) {
		// inbounds
		if (getState() != Enablement.DISABLED) {
			// Inside the bounds, a select or escape press starts a push from NORM or ROLL, and
			// hovering with no button only sets ROLL.
			if (contains(x, y)) {
				if (state != HandleState.PUSH) {
					if ((select) || (escape)) {
						// select
						KeyState keyState = Services.getNetwork().getState();
						state = HandleState.PUSH;
						// Only a plain select press is returnable; escape or a held shift or
						// control key makes it non-returnable.
						returnable = ((select) && (!keyState.isShiftDown()) && (!keyState.isCtrlDown()));
						pushTime = Long.MAX_VALUE;
						if (listener != null) listener.onPull(true, returnable);
					} else {
						state = HandleState.ROLL;
					}
				} else {
					// The push ends only once both select and escape are up; state returns to ROLL
					// because the pointer is still inside.
					if ((!select) && (!escape)) {
						// unselect
						state = HandleState.ROLL;
						getView().notifyRelease();
						if (listener != null) listener.onPull(false, returnable);
						returnable = true;
						pushTime = Long.MAX_VALUE;
					}
				}
			} else {
				// reset
				if (state != HandleState.NORM) {
					// Leaving the bounds cancels any push or hover with onReset instead of a
					// release.
					state = HandleState.NORM;
					returnable = true;
					pushTime = Long.MAX_VALUE;
					if (listener != null) listener.onReset();
				}
			}
			
			// done
			return true;
		} else {
			// A disabled handle drops any state silently and leaves the event unclaimed.
			state = HandleState.NORM;
			returnable = true;
			pushTime = Long.MAX_VALUE;
			return false;
		}
	}

	@Override
	public boolean handleScroll(int id, boolean tap, float value, int x, int y, Gesture gesture) {
		// inbounds before pushed
		if (getState() != Enablement.DISABLED) {
			if (contains(x, y)) {
				if (state != HandleState.PUSH) {
					// A gesture count above zero is a touch down; with no touch there is no hover,
					// so the state is NORM rather than ROLL.
					if (gesture.getCount() > 0) {
						state = HandleState.PUSH;
						returnable = true;
						pushTime = BootController.systemInfo.getTime();
						if (listener != null) listener.onPull(true, returnable);
					} else {
						state = HandleState.NORM;
					}
				} else {
					if (gesture.getCount() == 0) {
						// unselect
						state = HandleState.NORM;
						getView().notifyRelease();
						// Example: pushTime 1000, release at 1600 and delay 500 give 600 > 500, so
						// the listener gets onReset, then onPull(true, false), then onPull(false,
						// false). A push begun by mouse or key leaves pushTime at Long.MAX_VALUE,
						// so with a non-negative clock the difference is negative and this branch
						// is skipped.
						if (BootController.systemInfo.getTime() - pushTime > getView().getLongPressDelay()) {
							if (listener != null) listener.onReset();
							returnable = false;
							if (listener != null) listener.onPull(true, returnable);
						}
						if (listener != null) listener.onPull(false, returnable);
						returnable = true;
						pushTime = Long.MAX_VALUE;
					}
				}
			} else {
				// reset
				if (state != HandleState.NORM) {
					state = HandleState.NORM;
					returnable = true;
					pushTime = Long.MAX_VALUE;
					if (listener != null) listener.onReset();
				}
			}
			
			// done
			return true;
		} else {
			state = HandleState.NORM;
			returnable = true;
			pushTime = Long.MAX_VALUE;
			return false;
		}
	}

	@Override
	public void layout() {
		// update state
		state = HandleState.NORM;
		returnable = true;
		pushTime = Long.MAX_VALUE;
		// Fires onReset on every layout, even when the handle was already NORM.
		if (listener != null) listener.onReset();
	}

	// virtual keyboard events

	@Override
	public boolean keyPressed(KeyState keyState, Key key, boolean push) {
        // event
        if ((isFocused()) && (getState().isEnabled()) && (Key.isEnterOrSpace(key))) {
			// select
			if (push) {
				// Key presses are returnable and untimed.
				state = HandleState.PUSH;
				returnable = true;
				pushTime = Long.MAX_VALUE;
				if (listener != null) listener.onPull(true, returnable);
			} else {
				// unselect
				state = HandleState.NORM;
				// Release ends in NORM because a key has no hover position.
				getView().notifyRelease();
				if (listener != null) listener.onPull(false, returnable);
				returnable = true;
				pushTime = Long.MAX_VALUE;
			}
			
			// handled the event
			return true;
		} else {
			// not handled
			return false;
		}
	}

}
