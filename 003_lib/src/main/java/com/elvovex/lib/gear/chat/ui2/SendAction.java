/*
 * When triggered, sends the editor text to the selected room, at most once per 2000 time units.
 * Null text becomes empty, and markup is stripped to plain text before listWithSort receives it
 * with a SendTask and a progress text.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.KeyActionHandler;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.h.c.markup.StringMarkup;
import com.elvovex.lib.text.StringUtil;

class SendAction extends KeyActionHandler {

	final DefaultChatInputView owner;
	/**
	 * Long.MIN_VALUE marks that nothing has been sent yet; it is tested directly because time
	 * minus it would overflow. Example: triggers at 10000 and 12001 pass, one at 11500 does not.
	 * The time is recorded even when selection is null.
	 */
	private long lastSendTime = Long.MIN_VALUE;
	
	SendAction(DefaultChatInputView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onTrigger() {
		long time = BootController.systemInfo.getTime();
		
		// prevent sending within 2 seconds
		if ((lastSendTime == Long.MIN_VALUE) || (time - lastSendTime > 2000)) {
			lastSendTime = time;

			// send message
			String text = owner.editor.getText2();
			if (text == null) {
				text = "";
			}
			text = StringMarkup.toPlainText(text);
			if (owner.selection != null) {
				TextBlock progress = Alerts.createText(Messages.translate("sending[i18n]: sending")+"...");
				owner.selection.listWithSort(new SendTask(SendAction.this, progress), text, null, null);
			}
		}
	}
	
}
