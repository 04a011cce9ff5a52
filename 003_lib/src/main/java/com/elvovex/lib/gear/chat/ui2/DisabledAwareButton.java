/*
 * Button handle that, while its state is DISABLED, swallows mouse and scroll events inside its
 * bounds without acting on them. Outside its bounds it reports them as not handled. When it is
 * enabled it behaves as a plain Handle. TopicPanel.setDisabled switches its state.
 */
package com.elvovex.lib.gear.chat.ui2;


import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.input.Gesture;

class DisabledAwareButton extends Handle {
	
	final TopicPanel panel;
	
	DisabledAwareButton(TopicPanel panel, HandleView view) {
		super(view);
		this.panel = panel;
	}

	@Override
	public boolean handleMouse(boolean touch, boolean primary, int x, int y, Gesture gesture) {
		// Returning true stops the event from reaching views behind the button; returning false
		// lets views elsewhere receive it.
		if (getState() == Enablement.DISABLED) {
			if (contains(x, y)) {
				return true; // inactive stuff should not clip background
			} else {
				return false;
			}
		}
		
		return super.handleMouse(touch, primary, x, y, gesture);
	}

	@Override
	public boolean handleScroll(int code, boolean state, float power, int x, int y, Gesture gesture) {
		// Same rule as handleMouse, applied to scroll input.
		if (getState() == Enablement.DISABLED) {
			if (contains(x, y)) {
				return true; // inactive stuff should not clip background
			} else {
				return false;
			}
		}
		
		return super.handleScroll(code, state, power, x, y, gesture);
	}
	
}
