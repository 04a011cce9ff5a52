/*
 * Text consumer that EditorPanel gives each new popup; each accepted link is only logged as a
 * warning.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.logging.Log;

class LinkListener implements TextConsumer {

	//state
	final EditorPanel outer;
	
	//creation
	LinkListener(EditorPanel outer) {
		this.outer = outer;
	}
	
	@Override
	public void accept(String link) {
		Log.warn("Link \"" + link + "\" not handled (needs impl.?).");
	}
	
}
