/*
 * Holds the arguments of an alert requested off the UI thread; Alerts.showOrQueue posts it, and
 * run() later hands them unchanged to Alerts.createDialog.
 */
package com.elvovex.lib.dialog;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.ui.styles.MessageType;

class AlertTask extends ScheduledWork {

	/**
	 * Passed as createDialog's isError flag; when true, the ViewFactory overlay is hidden before
	 * drawing.
	 */
	final boolean modal;
    final MessageType type;
    final CharSequence message;
    final RichText title;
    final AlertCallback listener;
    final CharSequence[] buttons;

    AlertTask(boolean modal, MessageType type, CharSequence message, RichText title,
    		AlertCallback listener, CharSequence[] buttons) {
    	super();
        this.modal = modal;
        this.type = type;
        this.message = message;
        this.title = title;
        this.listener = listener;
        this.buttons = buttons;
    }

    @Override
    public void run() {
        Alerts.createDialog(modal, type, message, title, listener, buttons);
    }

}
