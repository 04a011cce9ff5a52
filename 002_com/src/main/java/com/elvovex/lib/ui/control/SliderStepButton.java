package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.platform.input.device.Key;
import com.elvovex.lib.boot.platform.input.device.Keyboard;
import com.elvovex.lib.boot.platform.input.device.Pointer;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.core.ui.skin.style.widget.control.StepButtonModel;
import com.elvovex.lib.core.ui.view.element.ButtonBase;
import com.elvovex.lib.core.ui.view.state.ButtonMode;

/**
 * Internal implementation of a slider step button.
 */
public final class SliderStepButton extends ButtonBase {

	/** The button's state (displayed). */
	private StepButtonState state = StepButtonState.NORMAL;

	boolean increment;

	private SpinnerButtons slider;

	/**
	 * Creates a new step button.
	 */
	SliderStepButton(SpinnerButtons slider, boolean increment) {
		super(slider.spinner.getModel2().getStepButtonModel(increment));

		this.increment = increment;
		this.slider = slider;
	}

	public StepButtonModel getModel() {
		return (StepButtonModel)super.getBase();
	}

	@Override
	public void loadFrom(Toolkit visitor) {
		setModel(slider.spinner.getModel2().getStepButtonModel(increment));
	}

	/**
	 * @return the button state.
	 */
	public StepButtonState getState() {
		return state;
	}

	@Override
	public boolean onPointer(boolean primary, boolean secondary, int x, int y) {
		if (getMode() != ButtonMode.DISABLED) {
			// pointer inside?
			if (contains(x, y)) {
				if (state != StepButtonState.PRESSED) {
					if ((primary == false) && (secondary == false)) {
						state = StepButtonState.ROLLOVER;
					} else {
						state = StepButtonState.PRESSED;
					}
				} else {
					if ((primary == false) && (secondary == false)) {
						state = StepButtonState.NORMAL;
						// The step happens only on release inside after a press, as in the other
						// buttons.
						stepSlider();
					}
				}
			} else {
				if (state == StepButtonState.PRESSED) {
					state = StepButtonState.NORMAL;
					// Returning false lets the release outside go to other elements once the press
					// is dropped.
					return false;  // treat button pressed but released outside of button area as no longer belonging to the button
				}
			}
			return true;
		} else {
			// disabled
			state = StepButtonState.NORMAL;
			return false;
		}
	}

	@Override
	public boolean onDrag(int index, boolean down, float amount, int x, int y, Pointer pointer) {
		if (getMode() != ButtonMode.DISABLED) {
			if (contains(x, y)) {
				if (state != StepButtonState.PRESSED) {
					if (pointer.getButtons() > 0) {
						state = StepButtonState.PRESSED;
					} else {
						state = StepButtonState.NORMAL;
					}
				} else {
					if (pointer.getButtons() == 0) {
						state = StepButtonState.NORMAL;
						stepSlider();
					}
				}
			} else {
				if (state == StepButtonState.PRESSED) {
					state = StepButtonState.NORMAL;
					return false;  // treat button pressed but released outside of button area as no longer belonging to the button
				}
			}
			return true;
		} else {
			// disabled
			state = StepButtonState.NORMAL;
			return false;
		}
	}

	@Override
	public void resetState() {
		state = StepButtonState.NORMAL;
	}

	@Override
	public void onKey(Keyboard keyboard, Key key, boolean down) {
		if (key == Key.ENTER) {
			if (down) {
				state = StepButtonState.PRESSED;
			} else {
				state = StepButtonState.NORMAL;
				stepSlider();
			}
		}
	}

	private void stepSlider() {
		Slider spinner = slider.spinner;
		// The step is the range divided by the mapper's count, and at least 1; with the default of 10
		// and range 0 to 100 it is 10, and a range under 10 gives 1.
		int count = spinner.getValueMapper().stepSize(spinner.getMinimum(), spinner.getMaximum());
		int step = Math.max(1, (spinner.getMaximum() - spinner.getMinimum()) / (count == 0 ? 1 : count));
		if (increment) {
			// setValue clamps, so a step past either end stops at the bound.
			spinner.setValue(spinner.getValue() + step);
		} else {
			spinner.setValue(spinner.getValue() - step);
		}
		// The model fires before the buttons refresh and the slider's listener is told last.
		getModel().fire();
		slider.updateButtons();
		if (spinner.getListener() != null) spinner.getListener().onChange();
	}

	@Override
	public IndexedModel getBase() {
		return getModel();
	}

}
