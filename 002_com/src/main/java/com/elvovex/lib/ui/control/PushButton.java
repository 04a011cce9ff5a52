package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.platform.input.device.Key;
import com.elvovex.lib.boot.platform.input.device.Keyboard;
import com.elvovex.lib.boot.platform.input.device.Pointer;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.ui.skin.Toolkit2;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.core.ui.skin.style.widget.control.PushButtonModel;
import com.elvovex.lib.core.ui.view.element.ButtonBase;
import com.elvovex.lib.core.ui.view.state.ButtonMode;

/**
 * A button without a backside that does not toggle any state but only
 * displays a responsive state of the button (normal, rollover or pressed).
 * Can be selected as well.
 */
public class PushButton extends ButtonBase {

	/** The button's state (displayed). */
	private PushButtonState state = PushButtonState.NORMAL;

	/** The text label. */
	private CharSequence label;

	/** The state of the button. */
	private boolean selected;

	/**
	 * Creates a new push button.
	 */
	public PushButton() {
		this(Toolkit2.getInstance().getPushButtonModel());
	}

	/**
	 * Creates a new push button.
	 * @param label the label.
	 */
	public PushButton(CharSequence label) {
		this(Toolkit2.getInstance().getPushButtonModel(), label);
	}

	/**
	 * Creates a new push button.
	 * @param model the shared data model.
	 */
	public PushButton(PushButtonModel model) {
		this(model, null);
	}

	/**
	 * Creates a new push button.
	 * @param model the shared data model.
	 * @param label the toggle button's text.
	 */
	public PushButton(PushButtonModel model, CharSequence label) {
		super(model);

		// set the text
		if (label != null) {
			this.label = label;
		}
	}

	public PushButtonModel getModel() {
		return (PushButtonModel)super.getBase();
	}

	@Override
	public void loadFrom(ElementVisitor visitor) {
		setModel(visitor.getPushButtonModel());
	}

	/**
	 * @return the text.
	 */
	public CharSequence getLabel() {
		return label;
	}

	/**
	 * Sets the label.
	 * @param label the label.
	 */
	public void setLabel(CharSequence label) {
		this.label = label;
	}

	/**
	 * @return the button state.
	 */
	public PushButtonState getState() {
		return state;
	}

	/**
	 * @return whether the element is selected or not.
	 */
	public boolean isSelected() {
		return selected;
	}

	@Override
	public boolean onPointer(boolean primary, boolean secondary, int x, int y) {
		if (getMode() != ButtonMode.DISABLED) {
			// pointer inside?
			if (contains(x, y)) {
				if (state != PushButtonState.PRESSED) {
					if ((primary == false) && (secondary == false)) {
						state = PushButtonState.ROLLOVER;
					} else {
						state = PushButtonState.PRESSED;
					}
				} else {
					// Release inside returns to NORMAL rather than ROLLOVER even though the
					// pointer is still over the button.
					if ((primary == false) && (secondary == false)) {
						state = PushButtonState.NORMAL;
					}
				}
			} else {
				// Outside the bounds a press stays shown until the buttons are released, so
				// dragging back in keeps the press.
				if ((state == PushButtonState.PRESSED) && ((primary == false) && (secondary == false))) {
					state = PushButtonState.NORMAL;
				}
			}
			return true;
		} else {
			// disabled
			state = PushButtonState.NORMAL;
			return false;
		}
	}

	@Override
	public boolean onDrag(int index, boolean down, float amount, int x, int y, Pointer pointer) {
		if (getMode() != ButtonMode.DISABLED) {
			if (contains(x, y)) {
				if (state != PushButtonState.PRESSED) {
					if (pointer.getButtons() > 0) {
						state = PushButtonState.PRESSED;
					} else {
						state = PushButtonState.NORMAL;
					}
				} else {
					if (pointer.getButtons() == 0) {
						state = PushButtonState.NORMAL;
					}
				}
			} else {
				if ((state == PushButtonState.PRESSED) && (pointer.getButtons() == 0)) {
					state = PushButtonState.NORMAL;
				}
			}
			return true;
		} else {
			// disabled
			state = PushButtonState.NORMAL;
			return false;
		}
	}

	@Override
	public void resetState() {
		state = PushButtonState.NORMAL;
	}

	@Override
	public void onKey(Keyboard keyboard, Key key, boolean down) {
		// Only Enter presses this button; Space is not handled, unlike ToggleButton.
		if (key == Key.ENTER) {
			if (down) {
				state = PushButtonState.PRESSED;
			} else {
				state = PushButtonState.NORMAL;
			}
		}
	}

	@Override
	public HitTestable getBase() {
		return getModel();
	}

}
