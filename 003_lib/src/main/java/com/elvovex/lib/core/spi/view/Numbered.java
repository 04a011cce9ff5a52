/*
 * Adds one int reading, getNumber(), to IndexedModel; Numbering inherits it.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface Numbered extends IndexedModel {
	
	int getNumber();
	
}
