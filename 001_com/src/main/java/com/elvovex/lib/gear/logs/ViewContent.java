package com.elvovex.lib.gear.logs;

import com.elvovex.lib.text.TextDocument;

/**
 * Supplies the header and footer documents for a list view.
 */
public interface ViewContent {

	public TextDocument getHeader();
	
	public TextDocument getFooter();

}
