/*
 * A CompositeEntry that exposes a Repaintable header, a Refreshable footer, row and column counts,
 * and row and column index readings.
 */
package com.elvovex.lib.core.ui.toolkit.spi.state;

import com.elvovex.lib.core.ui.toolkit.api.CompositeEntry;

public interface Grid extends CompositeEntry {
	
	Repaintable getHeader();

	Refreshable getFooter();
	
	int getRowCount();

	int getColumnCount();

	int getRowIndex();
	
	int getColumnIndex();
	
}
