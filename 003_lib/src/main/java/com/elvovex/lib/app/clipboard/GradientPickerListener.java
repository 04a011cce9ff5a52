package com.elvovex.lib.app.clipboard;

/**
 * Passes the colors picked in one of the GradientPicker's choosers on to the picker.
 */
class GradientPickerListener implements ValueChangeListener2 {

	final GradientPicker picker;
	final boolean end;

	GradientPickerListener(GradientPicker picker, boolean end) {
		this.picker = picker;
		this.end = end;
	}

	@Override
	public void onValue(int color) {
		picker.onPicked(color, end);
	}
}
