/*
 * Turns pointer, touch and key input into press-and-release selection for one context menu item. A
 * small state field moves between NORMAL, ROLLOVER and PRESSED. A completed press drains the
 * peer's events and then calls the owner's selection listener with this item's position in the
 * owner's items list. The item is bound through attachTo from the menu's layout, never through its
 * own layout.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.boot.core.input.device.Key;
import com.elvovex.lib.boot.core.input.device.Keyboard;
import com.elvovex.lib.boot.core.input.device.Touches;
import com.elvovex.lib.ui.gui.component.widget.ItemControl;
import com.elvovex.lib.ui.gui.component.property.ButtonMode;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.app.cache.api.Sink;

/**
 * A menu item.
 */
public final class ContextMenuItem extends ItemControl {

	/**
	 * Starts as NORMAL and is changed only by the input handlers and reset.
	 */
	private ContextMenuItemState state = ContextMenuItemState.NORMAL;
	
	private OptionMenu owner;
	private CharSequence label;

	/**
	 * The superclass is built on the sink of the owner's container, and getPeer later returns that
	 * object.
	 */
	ContextMenuItem(OptionMenu owner, CharSequence label) {
		super(owner.getContainer().getSink());
		this.owner = owner;
		this.label = label;
	}
	
	public Sink getPeer() {
		// Reads the superclass hit-testable directly, so the getHitTestable override below can
		// return this without recursing.
		return (Sink) super.getHitTestable();
	}
	
	@Override
	public void layout(Toolkit visitor) {
		// Direct layout is refused, since the owning menu binds items through attachTo instead.
		throw new RuntimeException("Should not be called.");
	}

	public void attachTo(Toolkit visitor, OptionMenu menu) {
		setBundle(menu.getContainer().getBundle());
	}

	public CharSequence getLabel() {
		return label;
	}
	
	public ContextMenuItemState getState() {
		return state;
	}
	
	/**
	 * Returns false when the item is disabled or when a pressed item loses the pointer, and true
	 * otherwise. A sequence such as button down inside, then button up inside, moves the state to
	 * PRESSED and then back to NORMAL, and that second step fires the selection. Moving over the
	 * item with no button gives ROLLOVER. Outside the item, only PRESSED is reset, and any other
	 * state is kept as it is.
	 */
	@Override
	public boolean onMouse(boolean buttonPrimary, boolean buttonSecondary, int x, int y) {
		// check if disabled
		if (getMode() == ButtonMode.DISABLED) {
			state = ContextMenuItemState.NORMAL;
			return false;
		} else {
			if (contains(x, y)) {
				// inside the button
				if (state != ContextMenuItemState.PRESSED) {
					if ((buttonPrimary) || (buttonSecondary)) {
						state = ContextMenuItemState.PRESSED;
					} else {
						state = ContextMenuItemState.ROLLOVER;
					}
				} else {
					if ((!buttonPrimary) && (!buttonSecondary)) {
						// how was pressed and now released
						state = ContextMenuItemState.NORMAL;

						// drain all events
						getPeer().drain();
						
						// notify the selection listener
						if (owner.getSelectionListener()!= null) {
							// The state is reset and the events drained before this call, so the
							// listener sees the item already back in NORMAL.
							int i = owner.items.indexOf(this);
							owner.getSelectionListener().select(i);
						}
					}
				}
			} else {
				// outside the button
				if (state == ContextMenuItemState.PRESSED){
					// was pressed, now moved away
					state = ContextMenuItemState.NORMAL;
					return false;
				}
			}

			return true;
		}
	}
	
	/**
	 * Works like onMouse but uses the touch count: a count above zero presses, and a count of zero
	 * on a pressed item selects. There is no rollover here, so an unpressed item with no touches
	 * goes to NORMAL.
	 */
	@Override
	public boolean onTouch(int id, boolean primary, float pressure, int x, int y, Touches touches) {
		// check if disabled
		if (getMode() == ButtonMode.DISABLED) {
			state = ContextMenuItemState.NORMAL;
			return false;
		} else {
			if (contains(x, y)) {
				// inside the button
				if (state != ContextMenuItemState.PRESSED) {
					if (touches.getCount() > 0) {
						state = ContextMenuItemState.PRESSED;
					} else {
						state = ContextMenuItemState.NORMAL;
					}
				} else {
					if (touches.getCount() == 0) {
						// how was pressed and now released
						state = ContextMenuItemState.NORMAL;

						// drain all events
						getPeer().drain();
						
						// notify the selection listener
						if (owner.getSelectionListener()!= null) {
							int i = owner.items.indexOf(this);
							owner.getSelectionListener().select(i);
						}
					}
				}
			} else {
				// outside the button
				if (state == ContextMenuItemState.PRESSED){
					// was pressed, now moved away
					state = ContextMenuItemState.NORMAL;
					return false;
				}
			}

			return true;
		}
	}

	@Override
	public void reset() {
		// reset button state
		state = ContextMenuItemState.NORMAL;
	}

	/**
	 * ENTER or SPACE with typed set to true presses the item. With typed false it resets and
	 * selects, whatever the earlier state was, and all other keys are ignored.
	 */
	@Override
	public void onKey(Keyboard source, Key key, boolean typed) {
		// check if disabled
		if (getMode() == ButtonMode.DISABLED) {
			state = ContextMenuItemState.NORMAL;
			return;
		}
		// check for relevant keys
		if ((key == Key.ENTER) || (key == Key.SPACE)) {
			// button is "pressed"
			if (typed) {
				state = ContextMenuItemState.PRESSED;
			} else {
				state = ContextMenuItemState.NORMAL;

				// drain all events
				getPeer().drain();
				
				// notify the selection listener
				if (owner.getSelectionListener()!= null) {
					int i = owner.items.indexOf(this);
					owner.getSelectionListener().select(i);
				}
			}
		}
	}

	@Override
	public IndexedModel getHitTestable() {
		return getPeer();
	}
	
}
