/*
 * Adds a back() action to the RichModel contract; it takes no arguments and returns nothing.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.RichModel;

public interface Backable extends RichModel {
	
	void back();
	
}
