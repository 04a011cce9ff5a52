/*
 * A RichModel that exposes start, end, row and column ints, an isActive flag, an isInside test on
 * a row and column, and a clearSelection() action; Range and Block extend it.
 */
package com.elvovex.lib.core.ui.toolkit.spi.state;

import com.elvovex.lib.ui.toolkit.RichModel;

public interface Selection extends RichModel {
	
	void clearSelection();
	
	int getStart();
	
	int getEnd();
	
	int getRow();
	
	int getColumn();
	
	boolean isActive();

	boolean isInside(int row, int column);

}
