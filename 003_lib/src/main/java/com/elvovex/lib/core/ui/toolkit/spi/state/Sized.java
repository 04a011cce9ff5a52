/*
 * A CompositeEntry that adds one int reading, getIndex().
 */
package com.elvovex.lib.core.ui.toolkit.spi.state;

import com.elvovex.lib.core.ui.toolkit.api.CompositeEntry;

public interface Sized extends CompositeEntry {
	
	int getIndex();
	
}
