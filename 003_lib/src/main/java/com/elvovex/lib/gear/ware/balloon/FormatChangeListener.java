/*
 * Keeps the width and height fields in step with the format dropdown of an ExportDrawableDialog.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.ware.draw.MediaPreset;

class FormatChangeListener implements SelectionListener {

	final ExportDrawableDialog owner;
	
	FormatChangeListener(ExportDrawableDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect() {
		int index = owner.formatBox.getSelectedIndex();
		// An index below the preset count is a preset: its size is shown and both fields are
		// locked. The index presets.length is the custom entry, which clears and unlocks both
		// fields; with three presets, for example, index 3 is custom.
		if (index < MediaPreset.getAllPresets().length) {
			MediaPreset preset = MediaPreset.getAllPresets()[index];
			owner.widthField.replaceText(String.valueOf(preset.getWidth()));
			owner.widthField.receiveEvent(Enablement.DISABLED);
			owner.heightField.replaceText(String.valueOf(preset.getHeight()));
			owner.heightField.receiveEvent(Enablement.DISABLED);
		} else {
			owner.widthField.replaceText("");
			owner.widthField.receiveEvent(Enablement.ENABLED);
			owner.heightField.replaceText("");
			owner.heightField.receiveEvent(Enablement.ENABLED);
		}
	}

}
