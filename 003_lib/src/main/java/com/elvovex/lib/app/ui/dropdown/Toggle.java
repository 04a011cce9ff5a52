/*
 * A checkable button whose checked flag flips each time a press completes inside it: a mouse
 * release, a touch lift or an Enter/Space key release. The listener hears onToggle(true) when a
 * press starts and onToggle(false) after the flag has flipped, so a release handler sees the new
 * value. Leaving the bounds during a push or hover sends onReset with no flip.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.gui.container.Selectable;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.app.ui.toolkit.spi.view.ToggleView;

/** A toggle button; each completed press flips the checked state and notifies the listener (see ToggleListener). */
public class Toggle extends AbstractComponent implements Selectable {

	/**
	 * Optional; every call to it checks for null first.
	 */
	private ToggleListener listener;
	private ToggleState state = ToggleState.NORM;
	/**
	 * Changed by each completed press or by setChecked.
	 */
	private boolean checked = false;
	
	private CharSequence label;
	
	public Toggle() {
    	this(ToolkitHolder.getInstance().getNotifier(), null);
    }

    public Toggle(ToggleView model) {
    	this(model, null);
    }

    public Toggle(ToggleView model, CharSequence label) {
		super(model); // model (view)

		// start with initial values
		if (label != null) setLabel(label);
	}
    
    public ToggleView getView() {
    	return (ToggleView)super.getLayer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
    	setLayer(toolkit.getNotifier());
	}
	
	public ToggleListener getListener() {
		return listener;
	}
	
	public Toggle setListener(ToggleListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public IndexedModel getLayer() {
		return getView();
	}
	
	
	public CharSequence getLabel() {
		return label;
	}
	
	public void setLabel(CharSequence label) {
		this.label = label;  // optional null
		// Repaints on every call, even when the label is unchanged.
		requestRepaint();
	}

	public ToggleState getToggleState() {
		return state;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		// Sets the flag only, with no listener call and no repaint.
		this.checked = checked;
	}

	// content

	@Override
	public boolean isFocusable() {
		// Any enablement other than DISABLED can take focus.
		return (getState() != Enablement.DISABLED);
	}
	
	// events

	@Override
	public boolean handleMouse(boolean select, boolean escape, int x, int y, Gesture gesture) {
		// inbounds
		if (getState() != Enablement.DISABLED) {
			if (contains(x, y)) {
				if (state != ToggleState.PUSH) {
					if ((select) || (escape)) {
						// select
						state = ToggleState.PUSH;
						if (listener != null) listener.onToggle(true);
					} else {
						state = ToggleState.ROLL;
					}
				} else {
					if ((!select) && (!escape)) {
						// unselect
						state = ToggleState.NORM;
						// The flag flips before the view and the listener are notified.
						checked = !checked;
						getView().notifyRelease();
						if (listener != null) listener.onToggle(false);
					}
				}
			} else {
				// reset
				if (state != ToggleState.NORM) {
					// Leaving the bounds cancels a push or hover with onReset and no flip.
					state = ToggleState.NORM;
					if (listener != null) listener.onReset();
				}
			}
			
			// done
			return true;
		} else {
			// A disabled toggle drops its state silently and leaves the event unclaimed.
			state = ToggleState.NORM;
			return false;
		}
	}

	@Override
	public boolean handleScroll(int id, boolean tap, float value, int x, int y, Gesture gesture) {
		// inbounds before pushed
		if (getState() != Enablement.DISABLED) {
			if (contains(x, y)) {
				if (state != ToggleState.PUSH) {
					// A gesture count above zero is a touch down; with no touch there is no hover,
					// so the state is NORM rather than ROLL.
					if (gesture.getCount() > 0) {
						state = ToggleState.PUSH;
						if (listener != null) listener.onToggle(true);
					} else {
						state = ToggleState.NORM;
					}
				} else {
					if (gesture.getCount() == 0) {
						// select
						state = ToggleState.NORM;
						checked = !checked;
						getView().notifyRelease();
						if (listener != null) listener.onToggle(false);
					}
				}
			} else {
				// reset
				if (state != ToggleState.NORM) {
					state = ToggleState.NORM;
					if (listener != null) listener.onReset();
				}
			}
			
			// done
			return true;
		} else {
			state = ToggleState.NORM;
			return false;
		}
	}

	/**
	 * Drops any press state without flipping or notifying.
	 */
	@Override
	public void layout() {
		// update state
		state = ToggleState.NORM;
	}
	
	// virtual keyboard events

	@Override
	public boolean keyPressed(KeyState keyState, Key key, boolean push) {
        // event
        if ((isFocused()) && (getState().isEnabled()) && (Key.isEnterOrSpace(key))) {
			// select
			if (push) {
				// Key down starts the push; the key-up branch flips the flag and ends in NORM.
				state = ToggleState.PUSH;
				if (listener != null) listener.onToggle(true);
			} else {
				// unselect
				state = ToggleState.NORM;
				checked = !checked;
				getView().notifyRelease();
				if (listener != null) listener.onToggle(false);
			}
			
			// handled the event
			return true;
		} else {
			// not handled
			return false;
		}
	}

}
