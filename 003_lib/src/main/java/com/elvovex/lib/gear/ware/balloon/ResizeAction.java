/*
 * Handles the resize dialog's option menu. On the first option it reads the preset kind and the
 * width and height text, clears both fields, and calls the parent's listener. Any error is shown,
 * and the dialog stays open.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.ware.draw.MediaKind;
import com.elvovex.lib.gear.ware.draw.MediaPreset;

class ResizeAction implements OptionMenuListener {

	final ExportDrawableDialog parent;
	
	ResizeAction(ExportDrawableDialog parent) {
		this.parent = parent;
	}
	
	@Override
	public void onAction() {
		// no-op
	}

	@Override
	public void onSelect(int index) {
		try {
			// Index 0 is the resize option. Any other index skips to closing the dialog.
			if (index==0) {
				// resize
				MediaKind drawing = MediaKind.IMAGE;
				int preset = parent.formatBox.getSelectedIndex();
				// An index at or past the end of the preset list keeps IMAGE as the kind.
				if (preset < MediaPreset.getAllPresets().length) {
					drawing = MediaPreset.getAllPresets()[preset].getKind();
				}
				int w;
				try {
					// A parse failure is rethrown as FullException with a field-specific message,
					// for example height "abc" after width "640".
					w = Integer.parseInt(parent.widthField.getText2());
				} catch (Exception e) {
					throw new FullException("InvalidParameterForWidthETC[i18n]: Invalid parameter for 'width'.", e);
				}
				int h;
				try {
					h = Integer.parseInt(parent.heightField.getText2());
				} catch (Exception e) {
					throw new FullException("InvalidParameterForHeightETC[i18n]: Invalid parameter for 'height'.", e);
				}
							
				// reset fields for next time...
				parent.widthField.replaceText(null);
				// Fields are cleared only after both values parsed, so after an error the entered
				// text stays for correction.
				parent.heightField.replaceText(null);
				
				// callback...
				parent.listener.onResize(drawing, w, h);
			} 
			// Not reached when parsing or the callback throws, so the dialog stays open while the
			// error is shown.
			parent.dialog.close();
		} catch (Exception e) {
			Alerts.showError(e);
		}		
	}
	
}
