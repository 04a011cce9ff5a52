/*
 * Forwards an OptionMenu's selection and action events to an optional AlertCallback;
 * Alerts.createDialog attaches one to each dialog it draws.
 */
package com.elvovex.lib.dialog;

import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.buttons.OptionMenuListener;

class AlertListener implements OptionMenuListener {

	final OptionMenu dialog;
	final AlertCallback listener;
	
	AlertListener(OptionMenu dialog, AlertCallback listener) {
		this.dialog = dialog;
		this.listener = listener;
	}
	
	@Override
	public void onSelect(int index) {
		// Closing comes before notifying, so the callback runs after the dialog has closed.
		this.dialog.close();
		if (listener != null) {
			listener.onResult(index);
		}
    }

    @Override
    public void onAction() {
        if (listener != null) {
        	listener.onDismiss();
        }
    }

}
