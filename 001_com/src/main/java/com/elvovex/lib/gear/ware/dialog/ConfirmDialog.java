package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Displays a message and allows user to confirm his/her action/input.
 */
public class ConfirmDialog extends ConfirmDialogBase {
	
	ConfirmListener listener;
	
	private CharSequence title;
	private String message;
	CharSequence infoTitle;
	String infoMessage;
	
	Session context; 
	
	/**
	 * Uses the default skin; the dialog view is built against it.
	 */
	public ConfirmDialog() {
		this(Environment.DEFAULT);
	}
	
	public ConfirmDialog(ViewCache parent) {
		super(parent);
	}
	
	/**
	 * When signed in the inquiry shows at once; otherwise the session signs in first and the check
	 * is deferred to a session task. context must be set by setup first.
	 */
	@Override
	public void paint(Widget visitor, int action1, int action2) {
		if (context.getManager().getHost().isLoggedIn()) {
			this.showInquiry();

		} else {
			context.open(new ContinueHandler(this));
		}
	}
	
	/**
	 * Shared by the direct path, ContinueHandler and RetryHandler so every route ends at the same
	 * Continue/Cancel prompt.
	 */
	final void showInquiry() {
		Alerts.showDialog(MessageType.INQUIRY, title, message, new ButtonListener(this), new String[] { Messages.translate("Continue[i18n]: Continue"), Messages.translate("Cancel[i18n]: Cancel") });
	}
	
	@Override
	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setup(CharSequence title, String message, CharSequence infoTitle, String infoMessage, Session context) {
		this.title = title;
		this.message = message;
		this.infoTitle = infoTitle;
		this.infoMessage = infoMessage;
		this.context = context;
	}
	
}
