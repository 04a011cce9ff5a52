package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.action.OffsetAction;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.buttons.OptionMenuListener;

/**
 * On Apply (option 0) moves the content by the typed offsets; any option closes the dialog.
 */
class OffsetContentListener implements OptionMenuListener {

	final OffsetContentAction owner;
	final SingleLineEdit xField;
	final SingleLineEdit yField;
	final OptionMenu dialog;

	OffsetContentListener(OffsetContentAction owner, SingleLineEdit xField, SingleLineEdit yField, OptionMenu dialog) {
		this.owner = owner;
		this.xField = xField;
		this.yField = yField;
		this.dialog = dialog;
	}

	@Override
	public void onAction() {
	}

	@Override
	public void onSelect(int number) {
		if (number == 0) {
			try {
				int dx = ArrayUtil.parseInt(xField.getText().toString());
				int dy = ArrayUtil.parseInt(yField.getText().toString());
				owner.window.document.addCommand(new OffsetAction(dx, dy));
			} catch (Exception e) {
				// non-numeric text leaves the document unchanged
				Log.error(e, "Error offsetting content.");
			}
		}
		dialog.close();
	}

}
