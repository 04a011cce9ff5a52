package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.platform.input.device.Key;
import com.elvovex.lib.boot.platform.input.device.Keyboard;
import com.elvovex.lib.boot.platform.input.device.Pointer;
import com.elvovex.lib.core.graphics.image.Image;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.ui.skin.Toolkit2;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.demo.element.MultiSelectable;
import com.elvovex.lib.demo.element.Selectable;
import com.elvovex.lib.core.ui.skin.style.widget.control.ToggleButtonModel;
import com.elvovex.lib.core.ui.view.element.ButtonGroup;
import com.elvovex.lib.core.ui.view.element.Control;
import com.elvovex.lib.core.ui.view.state.ButtonMode;

/**
 * A special toggle button, which does not have mechanical buttons but
 * shows up "pressed" when the mouse button is pressed.
 */
public class ToggleButton extends Control {

	/** The button's state (displayed). */
	private ToggleState state = ToggleState.NORMAL;

	/** The state of the button. */
	private boolean selected = false;

	/** The group this element belongs to (if any). */
	private ButtonGroup group = null;

	/** Convenience text. */
	private CharSequence text;

	/** Convenience images for the various states. */
	private Image[] stateImages = new Image[ToggleState.getValues().length * 2];  // checked * various states

	/** Convenience image to show if the button is checked/unchecked. */
	private Image[] checkImages = new Image[2];  // checked & unchecked

	/** State of the element (active/inactive). */
	private boolean active = false;

	/** The button listener. */
	private PressListener listener;

	/**
	 * Creates a new toggle button.
	 */
	public ToggleButton() {
		this(Toolkit2.getInstance().getToggleButtonModel(), null, null, null);
	}

	/**
	 * Creates a new toggle button.
	 * @param model the shared data model.
	 */
	public ToggleButton(ToggleButtonModel model) {
		this(model, null, null, null);
	}

	/**
	 * Creates a new toggle button.
	 * @param model the shared data model.
	 * @param text the toggle button's text.
	 */
	public ToggleButton(ToggleButtonModel model, CharSequence text) {
		this(model, text, null, null);
	}

	/**
	 * Creates a new toggle button.
	 * @param model the shared data model.
	 * @param text the toggle button's initial text.
	 * @param stateImage the state bar image.
	 * @param checkImage the check bar image.
	 */
	public ToggleButton(ToggleButtonModel model, CharSequence text, Image stateImage, Image checkImage) {
		super(model);

		// set the text
		if (text != null) {
			setText(text);
		}

		// set the images if any
		if (stateImage != null) {
			setStateImages(stateImage);
		}
		if (checkImage != null) {
			setCheckImages(checkImage);
		}
	}

	public ToggleButtonModel getOwner() {
		return (ToggleButtonModel)super.getControlModel();
	}

	@Override
	public void loadFrom(ElementVisitor visitor) {
		setModel(visitor.getToggleButtonModel());
	}

	/**
	 * Sets the listener for this base.
	 */
	public void setListener(PressListener listener) {
		this.listener = listener;
	}

	/**
	 * @return the text.
	 */
	public CharSequence getText() {
		return text;
	}

	/**
	 * Sets the text of the element.
	 * @param text the label.
	 */
	public void setText(CharSequence text) {
		this.text = text;
		invalidate();
	}

	/**
	 * Returns the state image (for an optional convenience representation).
	 * Can be null.
	 * @return the state image (or null).
	 */
	public Image getStateImage(boolean selected, ToggleState state) {
		// The array holds all unselected states first, then all selected states; with three
		// states, selected ROLLOVER maps to index 3 + 1 = 4.
		return stateImages[(selected ? ToggleState.getValues().length : 0) + state.ordinal()];
	}

	/**
	 * Sets the state image (for an optional convenience representation).
	 * @param image the image for all states (or null).
	 */
	public void setStateImages(Image image) {
		// While active, old images are stopped and the new one started so that no animation keeps
		// running after it is replaced and the new one does not stay idle.
		if (active) {
			for (int i=0; i<stateImages.length; i++) {
				if (stateImages[i] != null) stateImages[i].stop();
			}
			if (image != null) image.start();
		}
		// The same image fills every slot, so one call covers all selected and displayed state
		// combinations.
		for (int i=0; i<stateImages.length; i++) {
			stateImages[i] = image;
		}
		invalidate();
	}

	/**
	 * Returns the check image (for an optional convenience representation).
	 * Can be null.
	 * @return the check image (or null).
	 */
	public Image getCheckImage(boolean selected) {
		return checkImages[selected ? 1 : 0];
	}

	/**
	 * Sets the check image (for an optional convenience representation).
	 */
	public void setCheckImages(Image image) {
		// Both slots get the same image; while active, each slot is started once, as setActive
		// stops each slot on deactivation.
		if (active) {
			if (checkImages[0] != null) checkImages[0].stop();
			if (checkImages[1] != null) checkImages[1].stop();
			if (image != null) {
				image.start();
				image.start();
			}
		}
		checkImages[0] = image;
		checkImages[1] = image;
		invalidate();
	}

	/**
	 * @return the button state.
	 */
	public ToggleState getState() {
		return state;
	}

	/**
	 * @param group the group to add this element to. Set null to
	 * remove this element from any group it is a member of.
	 */
	@Override
	public void setGroup(ButtonGroup group) {
		this.group = group;
	}

	/**
	 * Sets the selection state of the button and resets the displayed state.
	 * <p>
	 * Warning: This method neither notifies the group nor fires the event to its associated model.
	 */
	@Override
	public void setSelected(boolean selected) {
		state = ToggleState.NORMAL;
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * With a group, the group decides the selection, so this field is changed only if the group
	 * calls back; without a group the flag is set directly.
	 */
	public void updateSelected(boolean selected) {
		if (group != null) {
			if (this.selected != selected) {
				// Passing null asks the group to deselect, which is the only way a grouped button
				// is turned off.
				group.select(selected ? this : null);
			}
		} else {
			this.selected = selected;
		}
	}

	@Override
	public boolean isInteractive() {
		return (getMode() != ButtonMode.DISABLED);
	}

	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		this.active = active;

		// start/stop the images
		for (int i=0; i<stateImages.length; i++) {
			if (stateImages[i] != null) {
				if (active) {
					stateImages[i].start();
				} else {
					stateImages[i].stop();
				}
			}
		}

		if (checkImages[0] != null) {
			if (active) {
				checkImages[0].start();
			} else {
				checkImages[0].stop();
			}
		}

		if (checkImages[1] != null) {
			if (active) {
				checkImages[1].start();
			} else {
				checkImages[1].stop();
			}
		}
	}

	@Override
	public boolean onPointer(boolean primary, boolean secondary, int x, int y) {
		if (getMode() != ButtonMode.DISABLED) {
			// already part of a group and have a selected element?
			if ((group != null) && (selected)) {
				// ignore event...
				return true;
			}

			// pointer inside?
			if (contains(x, y)) {
				// A move without buttons only shows rollover; a press inside starts the press and
				// tells the listener with true.
				if (state != ToggleState.PRESSED) {
					if ((primary == false) && (secondary == false)) {
						state = ToggleState.ROLLOVER;
					} else {
						state = ToggleState.PRESSED;
						if (listener != null) listener.onRelease(true);
					}
				} else if ((primary == false) && (secondary == false)) {
					// button released inside - actually pushed...
					state = ToggleState.NORMAL;
					if (group != null) {
						group.select(!selected ? this : null);
					} else {
						selected = !selected;
					}
					getOwner().fire();
					if (listener != null) listener.onRelease(false);
				}
			} else {
				// Leaving the bounds while pressed cancels the press; no toggle and no fire
				// happen.
				if ((state == ToggleState.PRESSED)) {
					// button released outside - not pushed...
					state = ToggleState.NORMAL;
					if (listener != null) listener.onCancel();
				}
			}
			return true;
		} else {
			// disabled
			state = ToggleState.NORMAL;
			return false;
		}
	}

	@Override
	public boolean onDrag(int index, boolean down, float amount, int x, int y, Pointer pointer) {
		if (getMode() != ButtonMode.DISABLED) {
			// already part of a group and have a selected element?
			if ((group != null) && (selected)) {
				// ignore event...
				return true;
			}

			// pointer inside?
			if (contains(x, y)) {
				if (state != ToggleState.PRESSED) {
					// Drags read the pointer's button count rather than flags; any count above
					// zero counts as pressed.
					if (pointer.getButtons() > 0) {
						state = ToggleState.PRESSED;
						if (listener != null) listener.onRelease(true);
					} else {
						state = ToggleState.NORMAL;
					}
				} else if (pointer.getButtons() == 0) {
					// button released inside - actually pushed...
					state = ToggleState.NORMAL;
					if (group != null) {
						group.select(!selected ? this : null);
					} else {
						selected = !selected;
					}
					getOwner().fire();
					if (listener != null) listener.onRelease(false);
				}
			} else {
				if ((state == ToggleState.PRESSED)) {
					// button released outside - not pushed...
					state = ToggleState.NORMAL;
					if (listener != null) listener.onCancel();
				}
			}
			return true;
		} else {
			// disabled
			state = ToggleState.NORMAL;
			return false;
		}
	}

	@Override
	public void resetState() {
		state = ToggleState.NORMAL;
	}

	@Override
	public void onKey(Keyboard keyboard, Key key, boolean down) {
		// Enter and Space both toggle on key release, with no bounds check; unlike the pointer
		// path, a selected group member is not blocked here.
		if ((key == Key.ENTER) || (key == Key.SPACE)) {
			if (down) {
				state = ToggleState.PRESSED;
				if (listener != null) listener.onRelease(true);
			} else {
				// button released inside - actually pushed...
				state = ToggleState.NORMAL;
				if (group != null) {
					group.select(!selected ? this : null);
				} else {
					selected = !selected;
				}
				getOwner().fire();
				if (listener != null) listener.onRelease(false);
			}
		}
	}

	@Override
	public MultiSelectable getControlModel() {
		return getOwner();
	}

	@Override
	public Selectable getModel() {
		return getOwner();
	}

	@Override
	public HitTestable getBase() {
		return getOwner();
	}

}
