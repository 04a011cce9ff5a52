/*
 * Default handler that opens commands recognised as http or mailto through
 * BootController.debugTools.openUrl and ignores any other command.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.http.client.UrlSchemes;
import com.elvovex.lib.boot.net.scheme.UriSchemes;

class DefaultActionHandler implements ActionListener {

	@Override
	public void onAction(String actionCommand) {
		if (UrlSchemes.isHttp(actionCommand)) {
			BootController.debugTools.openUrl(actionCommand);
		
		} else if (UriSchemes.isMailto(actionCommand)) {
			BootController.debugTools.openUrl(actionCommand);
		}
	}

}
