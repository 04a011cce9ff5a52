/*
 * A focusable button that opens a PopupPicker. Mouse, pointer and key input move its ButtonState
 * from NORMAL through ROLLOVER or PRESSED to POPUPED. When it reaches POPUPED it calls the style's
 * onActivated and then shows the popup. The index held here is pushed into the picker's panel each
 * time the popup opens, so the picker starts on the current choice.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.system.input.device.Key;
import com.elvovex.lib.boot.system.input.device.Keyboard;
import com.elvovex.lib.boot.system.input.device.PointerState;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.demo.element.Focusable;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.core.gui.skin.style.widget.button.PopupButtonStyle;
import com.elvovex.lib.core.gui.skin.theme.Toolkit2;
import com.elvovex.lib.core.gui.widget.component.ComponentListener;
import com.elvovex.lib.core.gui.widget.component.FocusableComponent;
import com.elvovex.lib.core.gui.widget.state.ButtonMode;

public class PopupButton extends FocusableComponent {
	
	/**
	 * Built once in the constructor and reused for every opening.
	 */
	private PopupPicker popup;
	
	ComponentListener listener;
	
	/**
	 * POPUPED is kept by onMouseExit, so the button stays in that state after the pointer leaves
	 * for the popup.
	 */
	ButtonState state = ButtonState.NORMAL;
	
	int index;
	
	public PopupButton() {
		this(Toolkit2.get().getPopupButtonStyle());
	}
	
	public PopupButton(int index) {
		this(Toolkit2.get().getPopupButtonStyle(), index);
	}
	
	public PopupButton(PopupButtonStyle model) {
		this(model, 0);
	}
	
	public PopupButton(PopupButtonStyle model, int index) {
		super(model);
		setIndex(index);

		// Created after setIndex, and it receives this button as its owner.
		popup = new PopupPicker(this);
	}
	
	public PopupButtonStyle getModel() {
		return (PopupButtonStyle)super.getFocusableStyle();
	}
	
	@Override
	public void applySkin(Toolkit visitor) {
		super.setStyle(visitor.getPopupButtonStyle());
	}
	
	public void showPopup() {
		// The current index is selected before opening, so the picker shows it highlighted on its
		// first frame.
		popup.panel.select(index);
		
		openPopup(popup);
	}
	
	public void setListener(ComponentListener listener) {
		this.listener = listener;
	}
	
	public int getIndex() {
		return index;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}

	public ButtonState getState() {
		return state;
	}

	@Override
	public boolean isFocusable() {
		return getMode() != ButtonMode.DISABLED;
	}

	@Override
	public boolean onMouseMove(boolean rollover, boolean hasMoved, int x, int y) {
		// A disabled button is forced back to NORMAL and returns false, so the event is reported
		// as not consumed.
		if (getMode() != ButtonMode.DISABLED) {
			if (contains(x, y)) {
				// test for mouse rollover, pressed, and released
				if (state != ButtonState.PRESSED) {
					// When not PRESSED, either flag set arms the button as PRESSED. An event with
					// neither flag set only shows ROLLOVER.
					if (rollover || hasMoved) {
						state = ButtonState.PRESSED;
					} else {
						state = ButtonState.ROLLOVER;
					}
				} else
				if (!rollover && !hasMoved) {
					// A PRESSED button that gets an event with neither flag set treats it as the
					// release. Activation and the popup happen only inside the bounds.
					state = ButtonState.POPUPED;
					getModel().onActivated();
					showPopup();
				}
			} else {
				// Moving out of bounds while PRESSED cancels the press, so a later release
				// elsewhere opens nothing.
				if (state == ButtonState.PRESSED) {
					state = ButtonState.NORMAL;
				}
			}
		} else {
			state = ButtonState.NORMAL;
			return false;
		}

		return true;
	}

	@Override
	public boolean onPointer(int id, boolean pressed, float pressure, int x, int y, PointerState pointer) {
		if (getMode() != ButtonMode.DISABLED) {
			if (contains(x, y)) {
				// test for mouse rollover, pressed, and released
				if (state != ButtonState.PRESSED) {
					// Any pointer still down arms the button. With no pointers down it stays
					// NORMAL rather than showing ROLLOVER.
					if (pointer.getPressedCount() > 0) {
						state = ButtonState.PRESSED;
					} else {
						state = ButtonState.NORMAL;
					}
				} else
				if (pointer.getPressedCount() == 0) {
					// Release is seen as the pressed count dropping to zero while this button is
					// still PRESSED.
					state = ButtonState.POPUPED;
					getModel().onActivated();
					showPopup();
				}
			} else {
				if (state == ButtonState.PRESSED) {
					state = ButtonState.NORMAL;
				}
			}
		} else {
			state = ButtonState.NORMAL;
			return false;
		}

		return true;
	}

	@Override
	public void onMouseExit() {
		// Every other state falls back to NORMAL when the mouse leaves.
		if (state != ButtonState.POPUPED) {
			state = ButtonState.NORMAL;
		}
	}
	
	@Override
	public void onKey(Keyboard event, Key key, boolean pressed) {
		// A key press only arms the button. Releasing ENTER or SPACE opens the popup whatever
		// state came before.
		if (key == Key.ENTER || key == Key.SPACE) {
			if (pressed) {
				state = ButtonState.PRESSED;
			} else {
				state = ButtonState.POPUPED;
				getModel().onActivated();
				showPopup();
			}
		}
	}
	
	@Override
	public Focusable getFocusableStyle() {
		return getModel();
	}
	
	@Override
	public IndexedModel getStyle() {
		return getModel();
	}
	
}
