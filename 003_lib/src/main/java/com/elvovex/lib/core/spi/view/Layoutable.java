/*
 * Adds an execute() action to IndexedModel; Dock.getStatus() returns this type.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface Layoutable extends IndexedModel {
	
	void execute();

}
