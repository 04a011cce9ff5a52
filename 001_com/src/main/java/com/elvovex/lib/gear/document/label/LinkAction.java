/*
 * Handle listener that, when started, passes the owning peer's stored subtitle text to openUrl if
 * that text is an http or mailto link.
 */
package com.elvovex.lib.gear.document.label;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.net.scheme.UriSchemes;
import com.elvovex.lib.boot.http.client.UrlSchemes;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class LinkAction extends HandleAdapter {

	final DefaultLabelPeer owner;
	
	LinkAction(DefaultLabelPeer owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		// Text of any other form is ignored and nothing is opened.
		if (UrlSchemes.isHttp(owner.text)) {
			// open a URL
			BootController.debugTools.openUrl(owner.text);				
		} else if (UriSchemes.isMailto(owner.text)) {
			// open an email address
			BootController.debugTools.openUrl(owner.text);	
		}
	}
	
}
