/*
 * Adds a submit() action to IndexedModel; Navigator.getSearch() returns this type.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface Searchable extends IndexedModel {
	
	void submit();
	
}
