/*
 * Implements a push button as a three-state machine (normal, rollover, pushed) driven by mouse,
 * scroll gestures and Enter or Space while focused. While enabled, every mouse and scroll event is
 * consumed. The base rendering runs only through setAction, once the button has put itself on the
 * screen's overlay during renderAfter.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.gui.toolkit.spi.view.PushButtonView;

public class PushButton2 extends AbstractComponent implements CaptionedControl {
	
	/**
	 * This field is exposed through getState12. It is reset to NORM by layout and by any event
	 * received while disabled.
	 */
	private ButtonState3 state = ButtonState3.NORM;
	
	private CharSequence text;
	private boolean pressed;

	public PushButton2() {
		this(ToolkitHolder.getInstance().getHasher());
	}
	
	public PushButton2(CharSequence text) {
		this(ToolkitHolder.getInstance().getHasher(), text);
	}
	
	public PushButton2(PushButtonView hasher) {
		this(hasher, null);
	}
	
	public PushButton2(PushButtonView hasher, CharSequence text) {
		super(hasher);
		if (text != null) {
			this.text = text;
		}
	}

	/**
	 * @return The model for this button.
	 */
	public PushButtonView getContext() {
		return (PushButtonView)super.getLayer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		this.setLayer(toolkit.getHasher());
	}
	
	@Override
	public CharSequence getText() {
		return text;
	}

	/**
	 * Sets the caption (the knob's tooltip text).
	 */
	public void setText(CharSequence text) {
		this.text = text;
	}
	
	public ButtonState3 getState12() {
		return state;
	}
	
	public boolean isPressed() {
		return pressed;
	}

	@Override
	public boolean handleMouse(boolean down, boolean up, int x, int y, Gesture gesture) {
		if (this.getState() != Enablement.DISABLED) {
			if (this.contains(x, y)) {			
				if (state != ButtonState3.PUSH) {
					// An event with neither down nor up counts as hover or release: inside, it
					// moves an unpushed button to ROLL and a pushed one back to NORM.
					if (!down && !up) {
						state = ButtonState3.ROLL;						
					} else {
						state = ButtonState3.PUSH;
					}
				} else {
					if (!down && !up) {
						state = ButtonState3.NORM;						
					}
				}
			} else {
				// Outside the bounds, a press is not released; only a neutral event drops a pushed
				// button back to NORM, and a ROLL state is left as it is.
				if (!down && !up && state == ButtonState3.PUSH) {
					state = ButtonState3.NORM;
				}
			}		
			// Returns true for any enabled event, even one outside the bounds, so a caller sees it
			// as handled.
			return true;
		} else {
			state = ButtonState3.NORM;
			return false;
		}
	}
	
	@Override
	public boolean handleScroll(int id, boolean fine, float delta, int x, int y, Gesture gesture) {
		if (this.getState() != Enablement.DISABLED) {
			if (this.contains(x, y)) {			
				if (state != ButtonState3.PUSH) {
					// For scroll input the gesture count stands in for down/up: a count above 0
					// presses the button, and a count of 0 releases it.
					if (gesture.getCount() > 0) {
						state = ButtonState3.PUSH;						
					} else {
						state = ButtonState3.NORM;						
					}
				} else {
					if (gesture.getCount() == 0) {
						state = ButtonState3.NORM;						
					}
				}
			} else {
				if (gesture.getCount() == 0 && state == ButtonState3.PUSH) {
					state = ButtonState3.NORM;
				}
			}		
			return true;
		} else {
			state = ButtonState3.NORM;
			return false;
		}
	}

	@Override
	public void layout() {
		state = ButtonState3.NORM;
	}

	@Override
	public boolean keyPressed(KeyState state, Key key, boolean down) {
		// The parameter named state hides the field, so the field is written as this.state; other
		// keys, or an unfocused or disabled button, fall through to false.
		if (this.isFocused() && this.getState().isEnabled()) {
			if (Key.isEnterOrSpace(key)) {
				if (down) {
					this.state = ButtonState3.PUSH;
				} else {
					this.state = ButtonState3.NORM;
				}
				return true;
			}
		}
		
		return false;
	}


	@Override
	public void renderAfter(Renderer renderer) {
		// While pushed or rolled over, the button hands itself to the screen as its overlay, so
		// the tooltip (setAction) is painted over everything once the rest is painted.
		if (state != ButtonState3.NORM) {
			Pane parent = this.getScreen();
			if (parent != null) {
				parent.setOverlay(this);
			}
		}		
	}
	
	@Override
	public void setAction(Renderer renderer) {
		super.renderAfter(renderer);	
	}

	@Override
	public IndexedModel getLayer() {
		return this.getContext();
	}

}
