package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.core.spi.view.PushButtonPeer;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.gui.container.Toggleable;
import com.elvovex.lib.gui.container.ToggleGroup;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * A button that shows a text and tracks the normal, rollover and pushed states.
 * <p>
 * On release the button selects itself through its toggle group, or latches if it has none,
 * and notifies its peer. A latched button ignores further input.
 * </p>
 */
public class PushButton extends AbstractComponent implements Toggleable {
	
	private PushButtonListener listener;
	private PushState pushState = PushState.NORM;
	private boolean released = true;
	private boolean latched = false;
	private ToggleGroup handler = null;
	private CharSequence text;
	
	/**
	 * Creates a <code>PushButton<code>
	 */
	public PushButton() {
		this(ToolkitHolder.getInstance().getWallpaper(), null);
	}

	/**
	 * Creates a <code>PushButton<code>
	 * @param peer the peer
	 * @param text the button text, or null
	 */
	public PushButton(PushButtonPeer peer, CharSequence text) {
		super(peer);
		if (text != null) setText(text);
	}

	public PushButtonPeer getPeer() {
		return (PushButtonPeer) super.getLayer();
	}
	
	/**
	 * Sets the peer from the given toolkit.
	 */
	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit.getWallpaper());
	}
		
	public CharSequence getText() {
		return text;
	}
	
	public void setText(CharSequence text) {
		this.text = text;
		this.requestRepaint();
	}
	
	/**
	 * Gets the current button state.
	 * @return the button state
	 */
	public PushState getPushState() {
		return pushState;
	}
	
	@Override
	public void setGroup(ToggleGroup handler) {
		this.handler = handler;
	}
	
	@Override
	public void setSelected(boolean selected) {
		latched = selected;
	}
	
	public boolean isLatched() {
		return latched;
	}
	
	@Override
	public boolean isFocusable() {
		return getState() != Enablement.DISABLED;
	}
		
	@Override
	public boolean handleMouse(boolean pressed, boolean moved, int x, int y, Gesture gesture) {
		if (getState() != Enablement.DISABLED) {
			if (this.contains(x, y)) {
				if (!this.isLatched()) {
					// A press or a move over the button goes straight to PUSH, so ROLL is set only
					// when neither flag is true.
					if (pushState != PushState.PUSH) {
						if (pressed || moved) {
					    	// on click/roll over -> push
							KeyState keyState = Services.getNetwork().getState();
					    	this.pushState = PushState.PUSH;
					    	// released is true only for a plain press without Shift or Ctrl, so a
					    	// rollover or a modified click reports released as false.
					    	released = pressed && !keyState.isShiftDown() && !keyState.isCtrlDown(); // => only single click!
					    	// latched is already known to be false here, so this guard only tests
					    	// for a listener.
					    	if (listener != null && !latched) {
					    		listener.onPush(true, released);
					    	}
						} else {
					        // was already rolled over
					        this.pushState = PushState.ROLL;
					    }
					} else {
						if (!pressed && !moved) {
					    	// => click!
					    	// on release -> normal (selected/deselected)
					    	this.pushState = PushState.NORM;
					    	// A latched button never reaches this branch, so the group is selected
					    	// and the peer notified once per click.
					    	if (!latched) {
				    			if (handler != null) {
				    				handler.select(this);
				    			} else {
				    				// Without a group the button latches for good, and every later
				    				// pointer, gesture and key event is ignored until
				    				// setSelected(false).
				    				latched = true;
				    			}
				    			getPeer().notifyClicked();
					    	}
					    	// With a group, the release is reported only if handler.select set
					    	// latched back through setSelected.
					    	if (listener != null && latched) {
					    		listener.onPush(false, released);
					    	}
					    	released = true;
					    }
					}
				}
			} else {
				// Leaving the button resets the state and the single-click flag, so a release
				// outside never counts as a click.
				if (pushState != PushState.NORM) {
					// the pointer moved out of the button: back to the normal state
					pushState = PushState.NORM;
					released = true;
					if (listener != null && !latched) {
						listener.onRollOut();
					}
				}
			}
			// Every enabled event is consumed, even one outside the bounds.
			return true; // always return reacting
	
		} else {
			// reset button state and always ignoring
			this.pushState = PushState.NORM;
			this.released = true;
			return false;
		}
	}
	
	@Override
	public boolean handleScroll(int gestureType, boolean begin, float value, int x, int y, Gesture gesture) {
		if (getState() != Enablement.DISABLED) {
			if (this.contains(x, y)) {
				if (!this.isLatched()) {
					if (pushState != PushState.PUSH) {
						// Touch input cannot tell a single click apart, so released is always
						// reported as true.
						if (gesture.getCount() > 0) {
					    	// on touch -> push
					    	this.pushState = PushState.PUSH;
					    	released = true; // cannot handle, released!
					    	if (listener != null && !latched) {
					    		listener.onPush(true, released);
					    	}
						} else {
							pushState = PushState.NORM;
					    }
					} else {
						if (gesture.getCount() == 0) {
					    	// => click!
					    	// on release -> normal (selected/deselected)
					    	this.pushState = PushState.NORM;
					    	if (!latched) {
				    			if (handler != null) {
				    				handler.select(this);
				    			} else {
				    				latched = true;
				    			}
				    			getPeer().notifyClicked();
					    	}
					    	if (listener != null && latched) {
					    		listener.onPush(false, released);
					    	}
					    	released = true;
					    }
					}
				}
			} else {
				if (pushState != PushState.NORM) {
					// the pointer moved out of the button: back to the normal state
					pushState = PushState.NORM;
					released = true;
					if (listener != null && !latched) {
						listener.onRollOut();
					}
				}
			}
			return true; // always return reacting
	
		} else {
			// reset button state and always ignoring
			this.pushState = PushState.NORM;
			this.released = true;
			return false;
		}
	}
	
	/**
	 * Resetting here drops any push that was in progress when the bounds changed, with no listener
	 * callback.
	 */
	@Override
	public void layout() {
		// reset our internal push state
		pushState = PushState.NORM;
		released = true;
	}
	
	@Override
	public boolean keyPressed(KeyState keyState, Key key, boolean pressed) {
		// Enter or Space is consumed even while latched, though it then changes nothing.
		if (this.isFocused() && getState().isEnabled()) {
			if (Key.isEnterOrSpace(key)) {
				if (!this.isLatched()) {
					if (pressed) {
				    	// on key down -> push
						this.pushState = PushState.PUSH;
				    	released = true; // cannot handle, released
				    	if (listener != null && !latched) {
				    		listener.onPush(true, released);
				    	}
					} else {
						// => click!
				    	// on release -> normal (selected/deselected)
				    	this.pushState = PushState.NORM;
				    	if (!latched) {
			    			if (handler != null) {
			    				handler.select(this);
			    			} else {
			    				latched = true;
			    			}
			    			getPeer().notifyClicked();
				    	}
				    	if (listener != null && latched) {
				    		listener.onPush(false, released);
				    	}
				    	released = true;
					}
					
				}
		
				// return true => consume
				return true;
				
			} else {
				// not key we process
				return false;
			}
			
		} else {
			// no focus or disabled
			return false;
		}
	}

	@Override
	public IndexedModel getLayer() {
		return getPeer();
	}

}
