/*
 * Clickable button that tracks a NORM, ROLL or PUSH state for rendering. When a press is released
 * inside its bounds, or Enter is released while it is focused, it passes its action command to its
 * ActionListener. Mouse, scroll and key events all move the same buttonState field, and layout
 * resets it to NORM. Unless a handler is given, every button shares one static
 * DefaultActionHandler instance.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.core.spi.view.Sequenced;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * This button can be used to trigger an action by the user.
 */
public class ActionButton extends AbstractComponent {

	// ** static elements **

	private static final ActionListener defaultHandler = new DefaultActionHandler();
	
	// ** member elements **
	
	private ActionListener handler;

	// state for rendering
	private ButtonState buttonState = ButtonState.NORM;

	private CharSequence text;

	private String actionCommand;

	/**
	 * Takes its model from the shared ToolkitHolder preferences and uses the shared default
	 * handler, with no text and a null action command.
	 */
	public ActionButton() {
		this(ToolkitHolder.getInstance().getPreferences(), null, null, defaultHandler);
	}

	public ActionButton(Sequenced model) {
		this(model, null, null, defaultHandler);
	}

	public ActionButton(Sequenced model, CharSequence text) {
		this(model, text, null, defaultHandler);
	}

	public ActionButton(Sequenced model, CharSequence text, String actionCommand) {
		this(model, text, actionCommand, defaultHandler);
	}

	public ActionButton(Sequenced model, CharSequence text, String actionCommand, ActionListener handler) {
		super(model);
		this.handler = handler;
		// A null text skips setText, so building a button with no label requests no repaint.
		if (text != null) {
			setText(text);
		}
		setActionCommand(actionCommand);
	}

	public Sequenced getModel() {
		return (Sequenced) super.getLayer();
	}

	@Override
	public void setLayer(Toolkit a) {
		setLayer(a.getPreferences());
	}

	public ActionButton setHandler(ActionListener handler) {
		this.handler = handler;
		return this;
	}

	public CharSequence getText() {
		return text;
	}

	public void setText(CharSequence text) {
		// Identity check only: a different CharSequence with the same characters still triggers a
		// repaint.
		if (text != this.text) {
			this.text = text;
			// potential size change
			requestRepaint();
		}
	}
	
	public void setActionCommand(String actionCommand) {
		this.actionCommand = actionCommand;
	}

	public ButtonState getButtonState() {
		return buttonState;
	}

	@Override public void setFocused(boolean active) {
		super.setFocused(active);
		
		// reset button when deactivated
		if (!active) {
			// Runs after super.setFocused(false), so isFocused below reports the state the
			// superclass left, and layout is requested only if that still says focused.
			getModel().advance();
			
			if (isFocused()) {
				// indicate layout change
				requestLayout();
			}
		}
	}

	@Override
	public boolean isFocusable() {
		return (getState() != Enablement.DISABLED);
	}
	
	@Override
	public boolean handleMouse(boolean isDown, boolean isMove, int x, int y, Gesture mouse) {
		// A disabled button drops to NORM and returns false, so the event is not consumed; an
		// enabled button consumes every event, even one outside its bounds.
		if (getState() != Enablement.DISABLED) {
			if (contains(x, y)) {
				// Trace of a click: a down event inside moves NORM to PUSH. An event inside with
				// neither down nor move, while in PUSH, returns to NORM and fires onAction. The
				// same plain event when not in PUSH only sets ROLL.
				if (buttonState != ButtonState.PUSH) {
					// going to ROLL?
					if (isDown || isMove) {
						// going to PUSH?
						buttonState = ButtonState.PUSH;

					} else {
						// indicate rollover				
						buttonState = ButtonState.ROLL;
					}
					
				} else {
					// released?
					if (!isDown && !isMove) {
						// indicate not rollover anymore
						buttonState = ButtonState.NORM;
						
						// act
						if (handler != null) handler.onAction(actionCommand);
					}
				}

			} else {
				// Leaving the bounds while pressed cancels the press without firing, so dragging
				// off the button aborts the action.
				if (buttonState == ButtonState.PUSH) {
					// indicate not rollover anymore
					buttonState = ButtonState.NORM;
				}
			}
			
			return true;
			
		} else {
			// disabled
			buttonState = ButtonState.NORM;
			return false;
		}
	}

	@Override
	public boolean handleScroll(int delay, boolean slow, float factor, int x, int y, Gesture mouse) {
		if (getState() != Enablement.DISABLED) {
			if (contains(x, y)) {
				if (buttonState != ButtonState.PUSH) {
					// A gesture count above zero inside the bounds presses the button; the action
					// fires when the count falls back to zero while it is still pressed.
					if (mouse.getCount() > 0) {
						buttonState = ButtonState.PUSH;

					} else {
						buttonState = ButtonState.NORM;
					}
					
				} else {
					if (mouse.getCount() == 0) {
						// indicate not rollover anymore
						buttonState = ButtonState.NORM;
						
						// act
						if (handler != null) handler.onAction(actionCommand);
					}
				}

			} else {
				if (buttonState == ButtonState.PUSH) {
					// indicate not rollover anymore
					buttonState = ButtonState.NORM;
				}
			}
			
			return true;
			
		} else {
			// disabled
			buttonState = ButtonState.NORM;
			return false;
		}
	}

	@Override
	public void layout() {
		// remember to NOT start in activated state
		buttonState = ButtonState.NORM;
	}

	@Override
	public boolean keyPressed(KeyState state, Key key, boolean isDown) {
		// Needs both focus and an enabled state. Enter down sets PUSH and Enter up fires the
		// action, while any other key returns false so it can be handled elsewhere.
		if (isFocused() && getState().isEnabled()) {
			if (Key.isEnter(key)) {
				if (isDown) {
					buttonState = ButtonState.PUSH;
					
				} else {
					buttonState = ButtonState.NORM;
					
					// act
					if (handler != null) handler.onAction(actionCommand);					
				}
				return true;
				
			} else {
				return false;
			}
			
		} else {
			return false;
		}
	}
	
	public int getIndex() {
		return getModel().getSequence();
	}

	@Override
	public IndexedModel getLayer() {
		return getModel();
	}
	
}
