/*
 * Log sink that treats each written line as a URL: lines the game URL loader accepts are opened,
 * and any line it rejects goes to the client message log.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.app.ui.dropdown.AbstractLogSink;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.game.ui.GameUrlLoader;

class LinkOpener extends AbstractLogSink {

	final PostActionPanel panel;
	
	LinkOpener(PostActionPanel postactionpanel) {
		panel = postactionpanel;
	}

	@Override
	public void writeLine(String s) {
		if(!GameUrlLoader.loadUrl(s)) {
			GameClient.logMessage(s);
		}
	}
	
}
