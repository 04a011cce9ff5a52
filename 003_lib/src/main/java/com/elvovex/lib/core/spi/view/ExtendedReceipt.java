/*
 * Combines Receipt with ExtendedModel and adds a test of whether a cell is enabled, keyed by row
 * and column.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.ExtendedModel;

public interface ExtendedReceipt extends Receipt, ExtendedModel {
  
	boolean isCellEnabled(int row, int column);
	
}
