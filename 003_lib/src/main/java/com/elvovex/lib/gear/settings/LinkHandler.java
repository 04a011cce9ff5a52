/*
 * Selection listener that EditorPanel installs on its sidebar; each selected link is only logged
 * as a warning.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.logging.Log;

class LinkHandler implements SelectionListener {

	//state		
	final EditorPanel outer;
	
	//creation
	LinkHandler(EditorPanel outer) {
		this.outer = outer;
	}
		
	@Override
	public void onSelect(String link) {
		Log.warn("Link \"" + link + "\" not handled (needs impl.?).");
	}
	
}
