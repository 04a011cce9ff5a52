package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.color.Gradient;

/**
 * Relays the editor's gradient changes to the picker's current listener, if any.
 */
class ColorPickerListener implements ColorChangeListener {

	final ColorPicker picker;

	ColorPickerListener(ColorPicker picker) {
		this.picker = picker;
	}

	@Override
	public void onChange(Gradient gradient) {
		if (picker.listener != null) {
			picker.listener.onChange(gradient);
		}
	}

}
