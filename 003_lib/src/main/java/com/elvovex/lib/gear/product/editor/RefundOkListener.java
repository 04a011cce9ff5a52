package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.buttons.OptionMenuListener;

/**
 * OK (index 0) closes the coin dialog and tells its listener, if one is set.
 */
class RefundOkListener implements OptionMenuListener {

	final RefundDialogView view;

	RefundOkListener(RefundDialogView view) {
		this.view = view;
	}

	@Override
	public void onSelect(int index) {
		if (index == 0) {
			view.window.close();
			if (view.listener != null) {
				view.listener.onComplete();
			}
		}
	}

	@Override
	public void onAction() {
		// dismissed: nothing confirmed
	}

}
