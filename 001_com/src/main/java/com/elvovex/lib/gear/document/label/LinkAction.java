package com.elvovex.lib.gear.document.label;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.core.util.mail.MailCheck;
import com.elvovex.lib.boot.core.util.url.UrlCheck;
import com.elvovex.lib.core.layout.widget.control.basic.Action;

class LinkAction extends Action {

	final DefaultLabelPeer owner;
	
	LinkAction(DefaultLabelPeer owner) {
		this.owner = owner;
	}
	
	@Override
	public void perform() {
		if (UrlCheck.isValid(owner.text)) {
			// open a URL
			BootSettings.browser.openUrl(owner.text);				
		} else if (MailCheck.isValid(owner.text)) {
			// open an email address
			BootSettings.browser.openMail(owner.text);	
		}
	}
	
}
