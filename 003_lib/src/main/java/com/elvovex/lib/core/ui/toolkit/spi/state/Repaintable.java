/*
 * A CompositeEntry with a repaint() action; Grid.getHeader() returns this type.
 */
package com.elvovex.lib.core.ui.toolkit.spi.state;

import com.elvovex.lib.core.ui.toolkit.api.CompositeEntry;

public interface Repaintable extends CompositeEntry {

	void repaint();
	
}
