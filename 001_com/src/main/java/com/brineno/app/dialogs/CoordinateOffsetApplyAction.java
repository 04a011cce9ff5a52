package com.brineno.app.dialogs;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.control.ResizeListener;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;

/**
 * Reads the offset fields and hands the offset to the listener, then closes the dialog; input
 * that is not a whole number is shown as an error and the dialog stays open.
 */
class CoordinateOffsetApplyAction extends HandleAdapter {

	final CoordinateOffsetDialog dialog;
	final SingleLineEdit xField;
	final SingleLineEdit yField;
	final ResizeListener listener;

	CoordinateOffsetApplyAction(CoordinateOffsetDialog dialog, SingleLineEdit xField, SingleLineEdit yField, ResizeListener listener) {
		this.dialog = dialog;
		this.xField = xField;
		this.yField = yField;
		this.listener = listener;
	}

	@Override
	public void start() {
		try {
			int x = Integer.parseInt(xField.getText2().trim());
			int y = Integer.parseInt(yField.getText2().trim());
			listener.onResize(x, y);
			dialog.close();
		} catch (Exception e) {
			Alerts.showError(e);
		}
	}

}
